/*
 * Checks ByteHelper on plain instances: length of a byte array, digest output text for a named
 * algorithm, and byte counts from a value and a unit.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import ci.gouv.dgbf.extension.core.ByteHelper.ByteUnit;

class ByteHelperTest {

    ByteHelper helper = new ByteHelper();

    @Test
    void getLength_zeroForNull() {
        // A null array reports length 0 rather than throwing.
        assertEquals(0, helper.getLength(null));
        assertEquals(3, helper.getLength(new byte[3]));
    }

    @Test
    void digestToString_base64OfNamedDigest() {
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=",
                helper.digestToString("abc".getBytes(StandardCharsets.UTF_8), "SHA-256"));
        // An algorithm name the platform cannot resolve surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> helper.digestToString(new byte[1], "unknown"));
    }

    @Test
    void computeNumberOfBytes_valueTimesUnitSize_nullInEitherGivesNull() {
        // Each unit step is a factor of 1024: 4 K is 4 × 1024 = 4096.
        assertEquals(4096, helper.computeNumberOfBytes(4, ByteUnit.K));
        // 2 G is 2 × 1024³ = 2147483648, one past the largest int, so the result is compared as a
        // long.
        assertEquals(2147483648L, helper.computeNumberOfBytes(2, ByteUnit.G).longValue());
        assertEquals(1099511627776L, helper.computeNumberOfBytes(1, ByteUnit.T).longValue());
        // A null value or a null unit yields null rather than zero.
        assertNull(helper.computeNumberOfBytes(null, ByteUnit.K));
        assertNull(helper.computeNumberOfBytes(4, null));
    }
}
