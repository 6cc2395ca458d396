/*
 * Runs a resource with a not-blank query parameter behind ValidationExceptionMapper in an embedded
 * Jersey container. It expects a blank value to come back as a 400 JSON error, and a valid value
 * to still reach the method.
 */
package fr.evmemex.jaxrs.client.server.resource.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.junit.Test;

public class ValidationExceptionMapperTest extends JerseyTest {

  @Path("hello")
  public static class HelloResource {
    @GET
    public String hello(@NotBlank @QueryParam("name") String name) {
      return "hello " + name;
    }
  }

  @Override
  protected Application configure() {
    return new ResourceConfig(HelloResource.class, ValidationExceptionMapper.class);
  }

  @Test
  public void blankValueAnswersJsonBadRequest() {
    // A single space counts as blank for @NotBlank, so validation rejects this call before hello
    // runs.
    Response response = target("hello").queryParam("name", " ").request().get();
    assertEquals(400, response.getStatus());
    assertEquals(MediaType.APPLICATION_JSON_TYPE, response.getMediaType());
    // The body is read as a Map matching the {"message":...} form, and only part of the message
    // text is checked.
    assertTrue(response.readEntity(Map.class).get("message").toString().contains("must not be blank"));
    assertEquals("hello you", target("hello").queryParam("name", "you").request().get(String.class));
  }
}
