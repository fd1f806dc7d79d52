/*
 * Answers whether a collection has no elements, counting null as empty, as an application-scoped
 * CDI bean.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Collection;

@ApplicationScoped
public class CollectionHelper implements Serializable {

    public Boolean isEmpty(Collection<?> collection) {
        return collection==null || collection.isEmpty();
    }

}
