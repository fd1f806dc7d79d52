/*
 * Reads typed properties from MicroProfile Config and falls back to a caller default when a
 * property is absent. Optionally logs a warning. The class and name are checked first and either
 * failing throws IllegalArgumentException. The string helper comes from injection or is created on
 * first use, so the class also works when built with new.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Optional;
import java.util.logging.Logger;

import org.eclipse.microprofile.config.ConfigProvider;

@ApplicationScoped
public class ConfigurationHelper {
    private static final Logger LOGGER = Logger.getLogger(ConfigurationHelper.class.getName());

    /* Internal */

    @Inject StringHelper stringHelper;

    /* Methods */

    public <T> T getValue(Class<T> clazz,String name,T defaultValue,Boolean loggableWhenNotPresent) {
        if(clazz == null)
            throw new IllegalArgumentException("La classe est requise");
        if(stringHelper().isBlank(name))
            throw new IllegalArgumentException("Le nom de la propriété est requis");

        // The config converts the raw value to clazz; an absent property yields an empty Optional
        // rather than an exception.
        Optional<T> optional = ConfigProvider.getConfig().getOptionalValue(name, clazz);
        if(optional.isPresent())
            return optional.get();

        // Only an explicit TRUE logs; null or FALSE stay silent.
        if(Boolean.TRUE.equals(loggableWhenNotPresent))
            LOGGER.warning(String.format("La propriété %s n'a pas été trouvée dans la configuration", name));
        return defaultValue;
    }

    public <T> T getValue(Class<T> clazz,String name,T defaultValue) {
        // Passing null for the flag means a missing property is never logged from this overload.
        return getValue(clazz, name, defaultValue, null);
    }

    /* Internal */

    StringHelper stringHelper() {
        // Falls back to a plain instance when injection did not run, for example outside a CDI
        // container.
        if(stringHelper == null)
            stringHelper = new StringHelper();
        return stringHelper;
    }

}
