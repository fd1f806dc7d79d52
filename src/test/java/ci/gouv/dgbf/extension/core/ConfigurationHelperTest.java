/*
 * Checks ConfigurationHelper lookups: conversion of a configured property to the requested type,
 * the default for an absent one, and rejection of a missing class or name.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ConfigurationHelperTest {

    ConfigurationHelper helper = new ConfigurationHelper();

    @Test
    void getValue_convertsPresentValueOrGivesDefault() {
        // Relies on the test configuration setting test.count to 7.
        assertEquals(7, helper.getValue(Integer.class, "test.count", 0));
        // An absent property falls back to the given default "d".
        assertEquals("d", helper.getValue(String.class, "test.missing", "d", true));
    }

    @Test
    void getValue_requiresClassAndName() {
        // A null class is rejected before any lookup, with this exact French message.
        assertEquals("La classe est requise",
                assertThrows(IllegalArgumentException.class, () -> helper.getValue(null, "n", null)).getMessage());
        // A name made only of whitespace counts as missing.
        assertEquals("Le nom de la propriété est requis",
                assertThrows(IllegalArgumentException.class, () -> helper.getValue(String.class, " ", null)).getMessage());
    }
}
