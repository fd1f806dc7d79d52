/*
 * String helpers: blank testing, defaulting and joining a collection with a distinct separator
 * before the last element.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

@ApplicationScoped
public class StringHelper implements Serializable {

    @Inject CollectionHelper collectionHelper;

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public Boolean isBlank(String string) { return string == null || string.isBlank(); }

    public String concatenate(Collection<String> strings,String separator,String lastSeparator) {
        // A null or empty collection yields null, not an empty string.
        if(collectionHelper().isEmpty(strings))
            return null;
        // The separator defaults to ",". The last separator defaults to the regular separator,
        // which gives a plain join.
        if(separator == null)
            separator = ",";
        if(lastSeparator == null)
            lastSeparator = separator;
        Collection<String> vStrings = new ArrayList<>();
        Integer index = 0;
        // The last separator goes after the second-to-last element and the regular one after
        // earlier elements. For example, [a,b,c] with ", " and " and " gives "a, b and c", [a,b]
        // gives "a and b" and [a] gives "a".
        for(String string : strings) {
            vStrings.add(string);
            if(index == (strings.size() - 2))
                vStrings.add(lastSeparator);
            else if(index < (strings.size() - 1))
                vStrings.add(separator);
            index++;
        }

        return vStrings.stream().collect(Collectors.joining());
    }

    public String defaultToIfBlank(String string,String defaultValue) {
        // Whitespace-only input is replaced too, because it counts as blank.
        if(isBlank(string))
            return defaultValue;
        return string;
    }

    /* Dependencies */

    CollectionHelper collectionHelper() {
        // Falls back to a plain instance when injection did not run.
        if(collectionHelper == null)
            collectionHelper = new CollectionHelper();
        return collectionHelper;
    }
}
