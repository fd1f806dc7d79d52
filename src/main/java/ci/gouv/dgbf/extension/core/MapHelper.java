/*
 * Builds an insertion-ordered map from alternating key and value strings, and tests maps for null
 * or emptiness.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

@ApplicationScoped
public class MapHelper implements Serializable {

    public Map<String,String> instantiateFromStrings(String...values) {
        // With fewer than two arguments there is no complete pair, so the result is null.
        if(values == null || values.length < 2) return null;
        Map<String,String> map = null;

        // Example: ("a","1","b",null,"c") keeps only a=1, because the pair with a null value is
        // skipped and the odd trailing "c" is ignored. A repeated key keeps its last value. If no
        // pair is kept, the result is null.
        for(Integer index = 0; (index+1) < values.length; index = index + 2)
            if(values[index] != null && values[index+1] != null) {
                if(map == null) map = new LinkedHashMap<>();
                map.put(values[index], values[index+1]);
            }

        return map;
    }

    public Boolean isEmpty(Map<?,?> map) {
        return map==null || map.isEmpty();
    }

}
