/*
 * Drives the filter through Example's configuration in an embedded Jersey container, using tokens
 * signed with a fixed HMAC key. It checks each path's status: 401 without a valid token, 403 with
 * insufficient scopes, 200 otherwise.
 */
package fr.evmemex.jaxrs.oauth2;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.Path;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.Test;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

public class OAuth2FilterTest extends JerseyTest {

    private static final Algorithm SECRET = Algorithm.HMAC256("secret");

    /**
     * Example subclass at another path; the test expects its inherited methods to stay secured.
     */
    @Path("sub")
    public static class SubAccountResource extends Example {
    }

    @Override
    protected Application configure() {
        return Example.application(JWT.require(SECRET).build()).register(SubAccountResource.class);
    }

    /**
     * Always sends name=you, so account/all passes validation and the filter alone decides the
     * status.
     */
    private int status(final String path, final String token) {
        return target(path).queryParam("name", "you").request().header(HttpHeaders.AUTHORIZATION, token).get()
                .getStatus();
    }

    private static String token(final String scope) {
        return "Bearer " + JWT.create().withClaim("scope", scope).sign(SECRET);
    }

    @Test
    public void tokenIsAskedOnlyWhereSecured() {
        final Response response = target("account").request().get();
        assertEquals(401, response.getStatus());
        assertEquals("Bearer", response.getHeaderString(HttpHeaders.WWW_AUTHENTICATE));
        // Signed with a different key, so verification fails and the answer is 401, not 403.
        assertEquals(401, status("account", "Bearer " + JWT.create().sign(Algorithm.HMAC256("other"))));
        assertEquals(401, status("sub", null));
        assertEquals(200, status("account/open", null));
    }

    @Test
    public void scopesDecideBetweenOkAndForbidden() {
        assertEquals(200, status("account", token("read-account")));
        assertEquals(403, status("account", token("new-account")));
        // "other admin" splits into two scopes and admin alone meets the any-of check, while the
        // all-of path below fails with new-account alone.
        assertEquals(200, status("account/any", token("other admin")));
        assertEquals(403, status("account/any", token("read-account")));
        assertEquals(200, status("account/all", token("admin new-account")));
        assertEquals(403, status("account/all", token("new-account")));
    }
}
