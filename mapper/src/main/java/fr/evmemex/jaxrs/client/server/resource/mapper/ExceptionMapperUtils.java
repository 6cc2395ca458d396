package fr.evmemex.jaxrs.client.server.resource.mapper;

import java.util.Collections;
import java.util.Map;

import javax.ws.rs.core.MediaType;

/**
 * Shared parts of the responses built by the exception mappers.
 */
final class ExceptionMapperUtils {

  private ExceptionMapperUtils() {
  }

  /**
   * @return the error body, written as <code>{"message":"..."}</code>
   */
  static Map<String, String> buildError(Exception ex) {
    return Collections.singletonMap("message", ex.getMessage());
  }

  static MediaType findMediaType() {
    return MediaType.APPLICATION_JSON_TYPE;
  }
}
