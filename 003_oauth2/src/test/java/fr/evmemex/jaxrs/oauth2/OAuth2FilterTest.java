package fr.evmemex.jaxrs.oauth2;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.junit.Test;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

public class OAuth2FilterTest extends JerseyTest {

    private static final Algorithm SECRET = Algorithm.HMAC256("secret");

    @Path("account")
    @SecuredWithScope("read-account")
    public static class AccountResource {
        @GET
        public String read() {
            return "read";
        }

        @GET
        @Path("any")
        @SecuredWithAnyScopesOf({"new-account", "admin"})
        public String any() {
            return "any";
        }

        @GET
        @Path("all")
        @SecuredWithAllScopesOf({"new-account", "admin"})
        public String all() {
            return "all";
        }

        @GET
        @Path("open")
        @NotSecured
        public String open() {
            return "open";
        }
    }

    @Path("sub")
    public static class SubAccountResource extends AccountResource {
    }

    @Override
    protected Application configure() {
        return new ResourceConfig(AccountResource.class, SubAccountResource.class)
                .register(new OAuth2Filter(JWT.require(SECRET).build()));
    }

    private int status(final String path, final String token) {
        return target(path).request().header(HttpHeaders.AUTHORIZATION, token).get().getStatus();
    }

    private static String token(final String scope) {
        return "Bearer " + JWT.create().withClaim("scope", scope).sign(SECRET);
    }

    @Test
    public void tokenIsAskedOnlyWhereSecured() {
        final Response response = target("account").request().get();
        assertEquals(401, response.getStatus());
        assertEquals("Bearer", response.getHeaderString(HttpHeaders.WWW_AUTHENTICATE));
        assertEquals(401, status("account", "Bearer " + JWT.create().sign(Algorithm.HMAC256("other"))));
        assertEquals(401, status("sub", null));
        assertEquals(200, status("account/open", null));
    }

    @Test
    public void scopesDecideBetweenOkAndForbidden() {
        assertEquals(200, status("account", token("read-account")));
        assertEquals(403, status("account", token("new-account")));
        assertEquals(200, status("account/any", token("other admin")));
        assertEquals(403, status("account/any", token("read-account")));
        assertEquals(200, status("account/all", token("admin new-account")));
        assertEquals(403, status("account/all", token("new-account")));
    }
}
