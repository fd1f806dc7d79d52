/*
 * Checks MapHelper: building an ordered map from alternating key and value strings, and its
 * null-tolerant emptiness test.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MapHelperTest {

    MapHelper helper = new MapHelper();

    @Test
    void instantiateFromStrings_keepsCompletePairsInOrder() {
        // Pairs are (b,2), (c,null) and (a,1), plus an unpaired "odd"; the null pair and the
        // leftover are dropped, and insertion order b then a is kept.
        assertEquals("{b=2, a=1}", helper.instantiateFromStrings("b", "2", "c", null, "a", "1", "odd").toString());
        // When no complete pair remains the result is null, not an empty map.
        assertNull(helper.instantiateFromStrings("a", null));
        assertNull(helper.instantiateFromStrings("a"));
    }

    @Test
    void isEmpty() {
        assertTrue(helper.isEmpty(null));
        assertTrue(helper.isEmpty(Map.of()));
        assertFalse(helper.isEmpty(Map.of("a", 1)));
    }
}
