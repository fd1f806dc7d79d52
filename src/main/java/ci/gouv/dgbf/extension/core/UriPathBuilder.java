/*
 * Turns a list of non-blank segments into a URI path by giving each segment a leading slash and
 * joining them with no separator. Segments are added through list(); build() returns null when
 * none is usable.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

@Dependent
public class UriPathBuilder {
    private static final Logger LOGGER = Logger.getLogger(UriPathBuilder.class.getName());

    /* Internals */

    NonBlankStringList list;

    /* Methods */

    public String build() {
        // No list exists until list() is called, so an untouched builder gives no path.
        if(list == null) {
            LOGGER.fine("List is null");
            return null;
        }

        // Blank segments are dropped here, and null means none remained.
        List<String> filtered = list.getValid();
        if(filtered == null) {
            LOGGER.fine(String.format("Filtered is null : %s",filtered));
            return null;
        }

        // Example: ["a", "/b", " "] becomes "/a/b", with the blank dropped and "/b" unchanged.
        String path = concatenate(filtered.stream().map(segment -> normalize(segment)).collect(Collectors.toList()));
        LOGGER.fine(String.format("Path built : %s -> %s",filtered,path));
        return path;
    }

    public NonBlankStringList list() {
        if(list == null)
            list = new NonBlankStringList();
        return list;
    }

    public UriPathBuilder clear() {
        if(this.list != null)
            this.list.clear();
        return this;
    }

    /* Internals */

    String normalize(String path) {
        // Only one leading slash is ensured. Trailing slashes inside a segment are kept, so "a/"
        // then "b" gives "/a//b".
        if(path.startsWith("/"))
            return path;
        return "/"+path;
    }

    String concatenate(Collection<String> strings) {
        // Joins with no separator because every segment already begins with "/".
        return strings.stream().collect(Collectors.joining());
    }
}
