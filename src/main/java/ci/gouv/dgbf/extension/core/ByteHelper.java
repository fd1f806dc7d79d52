/*
 * Byte utilities: null-tolerant array length, Base64 text of a message digest, and conversion of a
 * count of binary units (powers of 1024) into a byte count.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import lombok.AllArgsConstructor;
import lombok.Getter;

@ApplicationScoped
public class ByteHelper implements Serializable {

    /**
     * A null array counts as length 0 rather than failing.
     */
    public Integer getLength(byte[] bytes) {
        if (bytes == null)
            return 0;
        return bytes.length;
    }

    public String digestToString(byte[] bytes,String sha) {
        try {
            // The algorithm name goes straight to MessageDigest, for example "SHA-256"; an unknown
            // name is rethrown unchecked.
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance(sha).digest(bytes));
        } catch (NoSuchAlgorithmException exception) {
            throw new RuntimeException(exception);
        }
    }

    public Long computeNumberOfBytes(Integer value, ByteUnit unit) {
        if (value == null || unit == null)
            return null;
        // The Integer is widened to long before multiplying, so 3 with M gives 3 × 1048576 =
        // 3145728 without int overflow.
        return value * unit.getNumberOfBytes();
    }

    @Getter
    @AllArgsConstructor
    public enum ByteUnit {
        /**
         * Each unit is 1024 times the previous one, from B up to T.
         */
        B(1L), K(1024L), M(1024L*1024), G(1024L*1024*1024), T(1024L*1024*1024*1024);

        private Long numberOfBytes;
    }

}
