/*
 * A map from names to lists of strings that stores only non-blank names and non-blank values. The
 * add overloads merge values under a name, appending to an existing list rather than replacing it.
 * filter() produces a fresh ordered snapshot of the entries that have a usable name and value, and
 * the JSON and query builders consume it. Helpers and the backing map are created lazily, so plain
 * new instances work.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true, chain = true)
@Dependent
public class NonBlankStringMap {

    /* Contract */

    @Setter
    Map<String, List<String>> map;

    /* Dependencies */

    @Inject
    StringHelper stringHelper;

    @Inject
    CollectionHelper collectionHelper;

    @Inject
    MapHelper mapHelper;

    /* Methods */

    public NonBlankStringMap add(String name,List<String> values) {
        // A blank name, or values with no non-blank element, leaves the map unchanged and creates
        // no entry.
        if(!isValidName(name) || !isValidValues(values))
            return this;

        // Calling map() first also initialises the field that the put below uses directly.
        List<String> list = map().get(name);
        if(list == null)
            map.put(name,list = new ArrayList<>());
        // Values accumulate: adding "a" to name n twice yields [a, a], since duplicates are kept.
        list.addAll(getValidValues(values));
        return this;
    }

    public NonBlankStringMap add(String name,String...values) {
        if(values == null || values.length == 0)
            return this;

        // Blank arguments are dropped here. When none remains, list stays null and the List
        // overload ignores the call.
        List<String> list = null;
        for (String value : values)
            if (isValidValue(value)) {
                if (list == null)
                    list = new ArrayList<>();
                list.add(value);
            }

        return add(name,list);
    }

    public NonBlankStringMap add(Map<String, List<String>> map) {
        if(map == null)
            return this;

        // Each entry goes through the screening add, so blank names or values in the source map
        // are not copied.
        map.entrySet().forEach(entry -> add(entry.getKey(),entry.getValue()));
        return this;
    }

    public NonBlankStringMap clear() {
        if(this.map != null)
            this.map.clear();
        return this;
    }

    /* Internals */

    Boolean isValidName(String name) {
        return !stringHelper().isBlank(name);
    }

    Boolean isValidValue(String value) {
        return !stringHelper().isBlank(value);
    }

    List<String> getValidValues(List<String> values) {
        if(collectionHelper().isEmpty(values))
            return null;

        List<String> list = values.stream().filter(v -> isValidValue(v)).collect(Collectors.toList());
        if(list.isEmpty())
            return null;
        return list;
    }

    Boolean isValidValues(List<String> values) {
        return !collectionHelper().isEmpty(getValidValues(values));
    }

    /**
     * Returns null when the map is missing or empty, or when no entry qualifies.
     */
    public Map<String, List<String>> filter() {
        if(mapHelper().isEmpty(map))
            return null;

        // An entry qualifies with a non-blank name and at least one non-blank value. Its list is
        // kept whole, so a map set through the setter as {a=[x,""], b=[""]} filters to {a=[x,""]}.
        List<Map.Entry<String, List<String>>> entries = map.entrySet().stream().filter(entry -> isValidName(entry.getKey()) &&
                isValidValues(entry.getValue())).collect(Collectors.toList());
        if(entries.isEmpty())
            return null;

        // The LinkedHashMap keeps the source iteration order. The map is new, but each value is
        // the same list object as in the source.
        Map<String, List<String>> map = new LinkedHashMap<>();
        for(Map.Entry<String, List<String>> entry : entries)
            map.put(entry.getKey(),entry.getValue());
        return map;
    }

    /* Places where not empty */

    Map<String, List<String>> map() {
        // The setter stores the caller's map as is, so add and clear() modify that same map.
        if(this.map == null)
            this.map = new LinkedHashMap<>();
        return this.map;
    }

    /* Dependencies */

    StringHelper stringHelper() {
        // Falls back to a plain instance when injection did not run.
        if(stringHelper == null)
            stringHelper = new StringHelper();
        return stringHelper;
    }

    CollectionHelper collectionHelper() {
        if(collectionHelper == null)
            collectionHelper = new CollectionHelper();
        return collectionHelper;
    }

    MapHelper mapHelper() {
        if(mapHelper == null)
            mapHelper = new MapHelper();
        return mapHelper;
    }

}
