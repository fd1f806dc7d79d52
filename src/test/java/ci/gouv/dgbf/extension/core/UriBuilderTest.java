/*
 * Checks UriBuilder: scheme and host defaults, assembly from explicit components or from the path
 * and query builders, explicit path and query overriding builder output, and null for a component
 * mix that cannot form a URI. Also checks UriPathBuilder and UriQueryBuilder on their own.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UriBuilderTest {

    @Test
    void build_defaultsToHttpLocalhost() {
        // With nothing set, scheme http and host localhost are used.
        assertEquals("http://localhost", new UriBuilder().build().toString());
    }

    @Test
    void build_takesComponentsAndBuilders() {
        UriBuilder builder = new UriBuilder().scheme("https").userInfo("u").host("h").port(8080).fragment("f");
        // The blank segment is skipped, and "/v1" joins without a doubled slash, giving "/api/v1".
        builder.pathBuilder().list().add("api", " ", "/v1");
        // A name with several values repeats in the query: a=1&a=2&b=3.
        builder.queryBuilder().map().add("a", "1", "2").add("b", "3");
        assertEquals("https://u@h:8080/api/v1?a=1&a=2&b=3#f", builder.build().toString());
    }

    @Test
    void build_explicitPathAndQueryWinOverBuilders() {
        // An explicit path and query take precedence, so the builder entries below are ignored.
        UriBuilder builder = new UriBuilder().path("/x").query("q=1");
        builder.pathBuilder().list().add("api");
        builder.queryBuilder().map().add("a", "1");
        assertEquals("http://localhost/x?q=1", builder.build().toString());
    }

    @Test
    void build_invalidComponentGivesNull() {
        // A path not starting with "/" cannot follow a host, so build yields null instead of
        // throwing.
        assertNull(new UriBuilder().host("h").path("relative").build());
    }

    @Test
    void pathBuilder_nullWhenNoSegmentOrCleared() {
        UriPathBuilder builder = new UriPathBuilder();
        assertNull(builder.build());
        builder.list().add(" ", null);
        // Only blank or null segments still give null.
        assertNull(builder.build());
        builder.list().add("a");
        assertEquals("/a", builder.build());
        // clear empties the segments, back to null.
        assertNull(builder.clear().build());
    }

    @Test
    void queryBuilder_ignoresBlankNamesAndValues_nullWhenNoneOrCleared() {
        UriQueryBuilder builder = new UriQueryBuilder();
        assertNull(builder.build());
        // Both the blank name and the blank and null values are ignored, so nothing is emitted.
        builder.map().add(" ", "x").add("c", " ", null);
        assertNull(builder.build());
        builder.map().add("a", "1");
        assertEquals("a=1", builder.build());
        assertNull(builder.clear().build());
    }
}
