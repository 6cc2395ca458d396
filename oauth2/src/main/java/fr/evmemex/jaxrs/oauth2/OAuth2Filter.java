/*
 * Guards resource methods with bearer JWTs. For each request it takes the securing annotation from
 * the matched method, falling back to its class, and lets unsecured or NotSecured targets through.
 * Otherwise it verifies the Authorization token, answering 401 on failure, then splits the scope
 * claim on spaces and answers 403 when the annotation's scopes aren't satisfied.
 */
package fr.evmemex.jaxrs.oauth2;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.exceptions.JWTVerificationException;

/**
 * Enforces the {@link Secured} annotations of the matched method, else of its class: 401 without a verified bearer
 * token, 403 when its "scope" claim doesn't satisfy them.
 */
public class OAuth2Filter implements ContainerRequestFilter {

    /**
     * The trailing space is part of the prefix that is stripped before verification; trimmed, the
     * same text is the WWW-Authenticate challenge.
     */
    private static final String BEARER = "Bearer ";

    private final JWTVerifier verifier;

    /**
     * Injected by the runtime; filter reads the matched method and class from it.
     */
    @Context
    private ResourceInfo resourceInfo;

    public OAuth2Filter(final JWTVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public void filter(final ContainerRequestContext request) {
        // A method annotation takes precedence over the class one, so @NotSecured on a method
        // opens it inside a secured class.
        Annotation secured = findSecured(resourceInfo.getResourceMethod().getAnnotations());
        if (secured == null) {
            secured = findSecured(resourceInfo.getResourceClass().getAnnotations());
        }
        if (secured == null || secured instanceof NotSecured) {
            return;
        }
        final String authorization = request.getHeaderString(HttpHeaders.AUTHORIZATION);
        final String scope;
        try {
            // A missing header or another scheme goes through the same catch as a bad token, so
            // every authentication failure ends in one 401 response.
            if (authorization == null || !authorization.startsWith(BEARER)) {
                throw new JWTVerificationException("No bearer token");
            }
            scope = verifier.verify(authorization.substring(BEARER.length())).getClaim("scope").asString();
        } catch (final JWTVerificationException e) {
            request.abortWith(Response.status(Response.Status.UNAUTHORIZED)
                    .header(HttpHeaders.WWW_AUTHENTICATE, BEARER.trim()).build());
            return;
        }
        // "admin new-account" gives {admin, new-account}; a null claim gives an empty set instead
        // of an exception.
        final Set<String> scopes = scope == null ? setOf() : setOf(scope.split(" "));
        if (!isAuthorizing(secured, scopes)) {
            request.abortWith(Response.status(Response.Status.FORBIDDEN).build());
        }
    }

    private static Annotation findSecured(final Annotation[] annotations) {
        for (final Annotation annotation : annotations) {
            // Returns the first match in declaration order; an annotation counts when its own type
            // carries @Secured.
            if (annotation instanceof NotSecured || annotation.annotationType().isAnnotationPresent(Secured.class)) {
                return annotation;
            }
        }
        return null;
    }

    private static boolean isAuthorizing(final Annotation secured, final Set<String> scopes) {
        if (secured instanceof SecuredWithScope) {
            // A single required scope is checked as an all-of set with one member.
            return ScopeStrategy.ALL.isAuthorizingScopes(setOf(((SecuredWithScope) secured).value()), scopes);
        }
        if (secured instanceof SecuredWithAnyScopesOf) {
            return ScopeStrategy.ANY.isAuthorizingScopes(setOf(((SecuredWithAnyScopesOf) secured).value()), scopes);
        }
        if (secured instanceof SecuredWithAllScopesOf) {
            return ScopeStrategy.ALL.isAuthorizingScopes(setOf(((SecuredWithAllScopesOf) secured).value()), scopes);
        }
        // Any other @Secured-marked annotation needs only a verified token.
        return true;
    }

    private static Set<String> setOf(final String... values) {
        return new HashSet<>(Arrays.asList(values));
    }
}
