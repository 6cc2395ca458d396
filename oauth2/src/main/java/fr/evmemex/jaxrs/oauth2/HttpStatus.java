package fr.evmemex.jaxrs.oauth2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.core.Response;

/**
 * Define HTTP status that identify the returned status.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpStatus {

    /**
     * @return the {@link Response.Status} to use
     */
    Response.Status value();
}
