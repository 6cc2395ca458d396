package fr.evmemex.jaxrs.oauth2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To secure a resource with this annotation <code>@SecuredWithScope("any")</code>, you will require an
 * Authorization header with a client access_token with a scope claim including "any"
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
@Secured
public @interface SecuredWithScope {
    // Takes a single required scope, not an array. @Inherited reaches subclasses only for
    // class-level use, not overridden methods.
    public String value();
}
