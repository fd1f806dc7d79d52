/*
 * Starts a CDI SE container from the test classpath and checks that ConfigurationHelper and
 * NonBlankStringMap come out of it as injectable beans behaving like plain instances.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import jakarta.enterprise.inject.se.SeContainer;
import jakarta.enterprise.inject.se.SeContainerInitializer;

import org.junit.jupiter.api.Test;

class CdiContainerTest {

    @Test
    void container_injectsTheHelpers() {
        // Try-with-resources shuts the container down even when an assertion fails.
        try (SeContainer container = SeContainerInitializer.newInstance().initialize()) {
            assertEquals(7, container.select(ConfigurationHelper.class).get().getValue(Integer.class, "test.count", 0));
            // The blank value " " under "a" and the whole entry under the blank name " " are both
            // dropped.
            NonBlankStringMap map = container.select(NonBlankStringMap.class).get().add("a", "1", " ").add(" ", "2");
            assertEquals(Map.of("a", List.of("1")), map.filter());
        }
    }
}
