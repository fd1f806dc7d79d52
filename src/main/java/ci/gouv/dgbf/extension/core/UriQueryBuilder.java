/*
 * Renders a NonBlankStringMap as a query string of name=value pairs joined by "&", with one pair
 * per value. Parameters are added through map(); build() returns null when nothing survives the
 * map's filter.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.stream.Collectors;

@Dependent
public class UriQueryBuilder {
    private static final Logger LOGGER = Logger.getLogger(UriQueryBuilder.class.getName());

    /* Internals */

    NonBlankStringMap map;

    /* Methods */

    public String build() {
        // No map exists until map() is called, so an untouched builder gives no query.
        if(map == null) {
            LOGGER.fine("Map is null");
            return null;
        }

        // Entries with a blank name, or with no non-blank value, are removed here.
        Map<String, List<String>> filtered = map.filter();
        if(filtered == null) {
            LOGGER.fine(String.format("Filtered is null : %s",map));
            return null;
        }

        // Example: {q=[1,2], r=[x]} becomes "q=1&q=2&r=x", following the map's insertion order.
        String query = concatenate(filtered.entrySet().stream().map(entry -> stringfy(entry.getKey(),entry.getValue())).collect(Collectors.toList()));
        LOGGER.fine(String.format("Query built : %s -> %s",filtered,query));
        return query;
    }

    public NonBlankStringMap map() {
        if(map == null)
            map = new NonBlankStringMap();
        return map;
    }

    public UriQueryBuilder clear() {
        if(this.map != null)
            this.map.clear();
        return this;
    }

    /* Internals */

    String stringfy(String name,List<String> values) {
        // Names and values are written as given, with no escaping. Every value in a kept list is
        // written, so a list set as [1,""] yields "q=1&q=".
        return values.stream().map(v -> String.format("%s=%s",name,v)).collect(Collectors.joining("&"));
    }

    String concatenate(Collection<String> strings) {
        // Each entry already joins its own pairs with "&", so the same separator is used between
        // entries.
        return strings.stream().collect(Collectors.joining("&"));
    }
}
