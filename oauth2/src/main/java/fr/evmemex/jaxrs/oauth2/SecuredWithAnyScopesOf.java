package fr.evmemex.jaxrs.oauth2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To secure a resource with this annotation
 * <code>@SecuredWithAnyScopesOf({"new-account", "read-account"})</code>, you will require an Authorization header with a
 * client access_token with either scope "new-account" or "read-account".
 */

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
@Secured
public @interface SecuredWithAnyScopesOf {
    // Unlike SecuredWithAllScopesOf, one matching scope is enough, as the doc above says.
    // @Inherited does not carry a method-level use to overriding methods.
    public String[] value();
}
