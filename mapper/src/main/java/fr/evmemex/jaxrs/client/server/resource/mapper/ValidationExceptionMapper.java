/*
 * Converts a ValidationException raised in a JAX-RS resource into a 400 Bad Request response,
 * logging it first and building the body and media type through ExceptionMapperUtils.
 */
package fr.evmemex.jaxrs.client.server.resource.mapper;

import javax.validation.ValidationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rest exception handler for {@link ValidationException}.
 *
 */
@Provider
public class ValidationExceptionMapper implements ExceptionMapper<ValidationException> {

  private Logger log = LoggerFactory.getLogger(getClass());

  private static final String RESPOND = "Respond ValidationException";

  @Override
  public Response toResponse(ValidationException ex) {

    // The stack trace is logged only at debug level; otherwise only the message is logged, at
    // info.
    if (log.isDebugEnabled()) {
      log.debug(RESPOND, ex);
    } else {
      log.info(RESPOND + ": {}", ex.getMessage());
    }

    return Response.status(Response.Status.BAD_REQUEST).entity(ExceptionMapperUtils.buildError(ex)).type(ExceptionMapperUtils.findMediaType()).build();
  }
}
