/*
 * Serializes a NonBlankStringMap to JSON, giving an object of names mapped to string arrays.
 * Callers fill the map through map(), call build(), and may reuse the builder after clear(). build
 * returns null when no map was ever created or nothing survives the map's filter.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;
import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

@Dependent
public class JsonBuilder  {
    private static final Logger LOGGER = Logger.getLogger(JsonBuilder.class.getName());

    /* Internal */

    NonBlankStringMap map;

    /* Methods */

    public String build() {
        // No map exists until map() is called, so a fresh builder yields null rather than "{}".
        if(map == null) {
            LOGGER.fine("Map is null");
            return null;
        }

        // filter() drops blank names and entries without a non-blank value, and returns null when
        // nothing is left.
        Map<String, List<String>> filtered = map.filter();
        if(filtered == null) {
            LOGGER.fine(String.format("Filtered is null : %s",map));
            return null;
        }

        String json;
        // Closing Jsonb can throw a checked Exception, so checked failures are wrapped; runtime
        // ones pass through unchanged.
        try (Jsonb jsonb = JsonbBuilder.create()) {
            json = jsonb.toJson(filtered);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        LOGGER.fine(String.format("Json built : %s -> %s",filtered,json));
        return json;
    }

    /**
     * Lazily creates the map, so repeated calls return the same instance to keep adding to.
     */
    public NonBlankStringMap map() {
        if(map == null)
            map = new NonBlankStringMap();
        return map;
    }

    /**
     * Empties the existing map but keeps the instance; it does nothing if map() was never called.
     */
    public JsonBuilder clear() {
        if(this.map != null)
            this.map.clear();
        return this;
    }
}
