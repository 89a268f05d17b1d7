/*
 * Builds and caches, per class, a Jackson filter that drops that class's own transient fields, and
 * hooks it into an ObjectMapper through a filter mix-in. addExclusionStrategy registers this
 * instance as the mapper's filter provider and mixes MyFilter into the class. When Jackson then
 * asks for the "myFilter" filter, findPropertyFilter walks up the value's class chain to the
 * nearest cached filter.
 */
package com.selmeto.common.json.jackson.factory.impl;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.PropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.selmeto.common.json.jackson.factory.IJacksonExclusion;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JacksonExclusionTransientImpl extends SimpleFilterProvider implements IJacksonExclusion {

    private Set<Class<?>> strategys = new HashSet<>();

    /**
     * Copy-on-write cache: getInstance builds a new map and swaps it in; a null value marks a
     * class without transient fields so it is not rescanned.
     */
    private static Map<Class<?>, JacksonExclusionTransientImpl> STRATEGY_MAP = new HashMap<>();

    private static JacksonExclusionTransientImpl createStrategy(Class<?> cla) {
        // getDeclaredFields returns only fields declared on cla itself, not inherited ones.
        Field[] fields = cla.getDeclaredFields();
        StringBuilder ignoreFields = new StringBuilder();
        for (Field field :
                fields) {
            // Bitmask test for the transient modifier; a class declaring transient fields x and y
            // yields the ignore list "x,y".
            if ((field.getModifiers() & Modifier.TRANSIENT) == Modifier.TRANSIENT) {
                if (ignoreFields.length() > 0) {
                    ignoreFields.append(",");
                }
                ignoreFields.append(field.getName());
            }
        }
        if (ignoreFields.length() == 0) {
            // Nothing to exclude, so no filter is built and null is cached by the caller.
            return null;
        }
        String ignoreStr = ignoreFields.toString();
        JacksonExclusionTransientImpl jacksonExclusionStrategy = new JacksonExclusionTransientImpl();
        // The filter id must equal the value in MyFilter's @JsonFilter annotation.
        jacksonExclusionStrategy.addFilter("myFilter",
                SimpleBeanPropertyFilter.serializeAllExcept(ignoreStr.split(",")));
        return jacksonExclusionStrategy;
    }

    public static JacksonExclusionTransientImpl getInstance(final Class<?> cla) {
        JacksonExclusionTransientImpl strategy = STRATEGY_MAP.get(cla);
        // containsKey rather than a null check, so a cached null is honored; the lock is on the
        // Class object and the check repeats inside it.
        if (!STRATEGY_MAP.containsKey(cla)) {
            synchronized (cla) {
                if (!STRATEGY_MAP.containsKey(cla)) {
                    strategy = createStrategy(cla);
                    Map<Class<?>, JacksonExclusionTransientImpl> newMap = new HashMap<>(STRATEGY_MAP);
                    newMap.put(cla, strategy);
                    STRATEGY_MAP = newMap;
                }
            }
        }
        return strategy;
    }

    @Override
    public void addExclusionStrategy(final Class<?> cla, ObjectMapper objectMapperSub) {
        JacksonExclusionTransientImpl instance = getInstance(cla);
        if (instance == null){
            return;
        }
        // Fast path when this class is already recorded on this instance.
        if (strategys.contains(cla)) {
            return;
        }
        synchronized (objectMapperSub) {
            if (strategys.contains(cla)) {
                return;
            }
            // A new set holding only cla replaces strategys, so previously recorded classes are no
            // longer in it.
            Set<Class<?>> newSet = new HashSet<>();
            newSet.add(cla);
            strategys = newSet;
            objectMapperSub.setFilterProvider(this);
            // The mix-in gives cla the @JsonFilter("myFilter") annotation, which makes Jackson
            // call findPropertyFilter for its instances.
            objectMapperSub.addMixIn(cla, MyFilter.class);
        }
    }

    @Override
    public PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter) {
        Class<?> cla = valueToFilter.getClass();
        // For a subclass with no transient fields whose parent has some, the loop stops at the
        // parent and uses its filter.
        while (getInstance(cla) == null) {
            cla = cla.getSuperclass();
        }
        // _filtersById is the map inherited from SimpleFilterProvider; addFilter filled it in
        // createStrategy.
        return getInstance(cla)._filtersById.get(filterId);
    }


    @JsonFilter("myFilter")
    public interface MyFilter {
    }
}
