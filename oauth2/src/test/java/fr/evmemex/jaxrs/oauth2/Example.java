/*
 * Sample service for the library: one resource whose class-level scope is overridden per method,
 * served with the OAuth2 filter and the validation mapper on the JDK HTTP server; the tests reuse
 * its configuration.
 */
package fr.evmemex.jaxrs.oauth2;

import java.net.URI;

import javax.validation.constraints.NotBlank;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;

import fr.evmemex.jaxrs.client.server.resource.mapper.ValidationExceptionMapper;

/**
 * A service to try the library with: one secured resource, the filter and the mapper, on the JDK HTTP server.
 */
@Path("account")
@SecuredWithScope("read-account")
public class Example {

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

    /**
     * Needs both scopes, and a blank name is then rejected by validation.
     */
    @GET
    @Path("all")
    @SecuredWithAllScopesOf({"new-account", "admin"})
    public String all(@NotBlank @QueryParam("name") final String name) {
        return "all " + name;
    }

    @GET
    @Path("open")
    @NotSecured
    public String open() {
        return "open";
    }

    /**
     * Shared by main and OAuth2FilterTest, so both run the same resource, mapper and filter.
     */
    static ResourceConfig application(final JWTVerifier verifier) {
        return new ResourceConfig(Example.class, ValidationExceptionMapper.class).register(new OAuth2Filter(verifier));
    }

    public static void main(final String[] args) {
        // The port comes from the first argument, 8080 otherwise; the HMAC secret comes from the
        // OAUTH2_SECRET environment variable.
        final String port = args.length > 0 ? args[0] : "8080";
        JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"),
                application(JWT.require(Algorithm.HMAC256(System.getenv("OAUTH2_SECRET"))).build()));
    }
}
