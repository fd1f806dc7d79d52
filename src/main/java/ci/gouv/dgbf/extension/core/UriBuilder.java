/*
 * Assembles a java.net.URI from optional components, defaulting the scheme to http and the host to
 * localhost. The path and query come from their explicit strings when set. Otherwise they come
 * from the path or query builders, which callers fill through pathBuilder() and queryBuilder()
 * before calling build(). An invalid combination is logged and yields null.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true, chain = true)
@Dependent
public class UriBuilder implements Serializable {
    private static final Logger LOGGER = Logger.getLogger(UriBuilder.class.getName());

    /* Contract */

    @Setter String scheme,userInfo,host,path,query,fragment;
    @Setter Integer port;
    @Setter UriPathBuilder pathBuilder;
    @Setter UriQueryBuilder queryBuilder;

    /* Methods */

    public URI build() {
        // The multi-argument URI constructor quotes characters that are illegal in each component,
        // so raw segments and values can be passed through.
        try {
            // -1 leaves the port undefined
            return new URI(buildScheme(scheme),userInfo,buildHost(host),port == null ? -1 : port,buildPath(path),buildQuery(query),fragment);
        } catch (URISyntaxException exception) {
            // Callers must handle a null URI; the exception is not propagated.
            LOGGER.severe(exception.getMessage());
            return null;
        }
    }

    /**
     * Lazily creates and keeps the builder, so buildPath later finds the segments added through
     * it.
     */
    public UriPathBuilder pathBuilder() {
        if(pathBuilder == null)
            pathBuilder = new UriPathBuilder();
        return pathBuilder;
    }

    public UriQueryBuilder queryBuilder() {
        if(queryBuilder == null)
            queryBuilder = new UriQueryBuilder();
        return queryBuilder;
    }

    /**
     * With nothing set, build yields scheme http and host localhost with no port, path or query.
     */
    String buildScheme(String scheme) {
        if(scheme == null)
            return "http";
        return scheme;
    }

    String buildHost(String host) {
        if(host == null)
            return "localhost";
        return host;
    }

    String buildPath(String path) {
        // An explicit path wins. The field is read directly, so a builder never requested is not
        // created here.
        if(path == null && pathBuilder != null)
            return pathBuilder.build();
        return path;
    }

    String buildQuery(String query) {
        // As with the path, an explicit query string wins over the builder.
        if(query == null && queryBuilder != null)
            return queryBuilder.build();
        return query;
    }
}
