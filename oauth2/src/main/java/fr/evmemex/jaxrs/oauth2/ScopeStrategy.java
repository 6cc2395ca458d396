package fr.evmemex.jaxrs.oauth2;

import java.util.Set;

/**
 * Define how to check authorizing scopes
 */
public enum ScopeStrategy {

    /**
     * Using this strategy, at least one of the defined scope needs to be present in context to match the authorization.
     */
    ANY {
        @Override
        boolean isAuthorizingScopes(final Set<String> resourceDefinedScopes, final Set<String> scopesToAuthorize) {
            // With no defined scopes ANY never authorizes; it returns on the first match found.
            for (final String definedScope : resourceDefinedScopes) {
                if(scopesToAuthorize.contains(definedScope)) {
                    return true;
                }
            }
            return false;
        }
    },
    /**
     * Using this strategy, all the defined scope need to be present in context to match the authorization.
     */
    ALL {
        @Override
        boolean isAuthorizingScopes(final Set<String> resourceDefinedScopes, final Set<String> scopesToAuthorize) {
            // With no defined scopes the loop never runs, so ALL authorizes any context, the
            // opposite of ANY.
            for (final String definedScope : resourceDefinedScopes) {
                if(!scopesToAuthorize.contains(definedScope)) {
                    return false;
                }
            }
            return true;
        }
    };

    /**
     * Neither set may be null.
     */
    abstract boolean isAuthorizingScopes(Set<String> resourceDefinedScopes, Set<String> scopesToAuthorize);

}
