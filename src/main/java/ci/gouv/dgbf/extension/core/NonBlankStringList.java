/*
 * A growable list that accepts only non-blank strings. Both add overloads screen values before
 * appending, and getValid re-screens whatever the list holds, including a list supplied through
 * the setter. Adding nothing valid leaves the list untouched. Helpers and the backing list are
 * created lazily, so instances built with new work as well as injected ones.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true, chain = true)
@Dependent
public class NonBlankStringList {

    /* Contract */

    @Setter
    List<String> list;

    /* Dependencies */

    @Inject
    StringHelper stringHelper;

    @Inject
    CollectionHelper collectionHelper;

    /* Methods */

    public NonBlankStringList add(List<String> values) {
        // The values are filtered once to test and again to append. Only non-blank entries reach
        // the backing list, which is created here on first real use.
        if(!isValid(values))
            return this;
        list().addAll(getValid(values));
        return this;
    }

    /**
     * Blank and null arguments are skipped here. For example, ("a", " ", null, "b") appends
     * ["a","b"].
     */
    public NonBlankStringList add(String...values) {
        if(values == null || values.length == 0)
            return this;

        List<String> list = null;
        for (String value : values)
            if (isValid(value)) {
                if(list == null) list = new ArrayList<>();
                list.add(value);
            }

        // If nothing was kept, list stays null and is handed to add(List), which screens it again
        // before touching the backing list.
        add(list);
        return this;
    }

    public NonBlankStringList clear() {
        if(this.list != null)
            this.list.clear();
        return this;
    }

    /* Internals */

    Boolean isValid(String value) {
        // Whitespace-only strings count as blank, so "  " is rejected like null.
        return !stringHelper().isBlank(value);
    }

    List<String> getValid(List<String> values) {
        if(collectionHelper().isEmpty(values))
            return null;

        // The result is always a new list, never the backing one. A result with no element left is
        // reported as null, not as an empty list.
        List<String> list = values.stream().filter(v -> isValid(v)).collect(Collectors.toList());
        if(list.isEmpty())
            return null;
        return list;
    }

    List<String> getValid() {
        return getValid(list);
    }

    Boolean isValid(List<String> values) {
        // True only when at least one non-blank element survives filtering.
        return !collectionHelper().isEmpty(getValid(values));
    }

    /* Places where not empty */

    List<String> list() {
        // The setter stores the caller's list as is, so later adds and clear() act on that same
        // list.
        if(this.list == null)
            this.list = new ArrayList<>();
        return this.list;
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
}
