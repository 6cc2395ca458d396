/*
 * Declares a type-level annotation, kept at runtime for reflection, that holds one JAX-RS response
 * status.
 */
package fr.evmemex.jaxrs.client.server.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.core.Response;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface HttpStatus {

	/**
	 * Required on every use, since no default is declared.
	 */
	Response.Status value();
}
