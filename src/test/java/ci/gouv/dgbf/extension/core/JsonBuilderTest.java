/*
 * Checks that JsonBuilder renders its map as a JSON object of string arrays holding only non-blank
 * entries, and gives null when nothing is left.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class JsonBuilderTest {

    @Test
    void build_objectOfStringArraysOfNonBlankEntries() {
        JsonBuilder builder = new JsonBuilder();
        // The " " under "a" is dropped; "b" has no non-blank value, so its key is left out
        // entirely.
        builder.map().add("a", "1", " ", "2").add("b", " ");
        assertEquals("{\"a\":[\"1\",\"2\"]}", builder.build());
    }

    @Test
    void build_nullWhenNothingAddedAllBlankOrCleared() {
        JsonBuilder builder = new JsonBuilder();
        assertNull(builder.build());
        builder.map().add("b", " ");
        // Only blank entries give null, the same as an empty builder.
        assertNull(builder.build());
        builder.map().add("a", "1");
        // clear discards earlier entries, so build returns to null.
        assertNull(builder.clear().build());
    }
}
