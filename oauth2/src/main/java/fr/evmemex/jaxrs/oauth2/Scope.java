package fr.evmemex.jaxrs.oauth2;

/**
 * Defines an oAuth2 scope
 *
 */
public interface Scope {

    /**
     * @return the unique identifier of the scope
     */
    String scopeIdentifier();

}
