package fr.evmemex.jaxrs.oauth2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To secure a resource with this annotation
 * <code>@SecuredWithAllScopesOf({"new-account", "read-account"})</code>, you will require an Authorization header with a
 * client access_token with at least both scopes "new-account" and "read-account".
 */

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
@Secured
public @interface SecuredWithAllScopesOf {
    // Required, with no default. Runtime retention keeps these scopes readable by reflection.
    // @Inherited passes a class-level use to subclasses, but never from interfaces.
    public String[] value();
}
