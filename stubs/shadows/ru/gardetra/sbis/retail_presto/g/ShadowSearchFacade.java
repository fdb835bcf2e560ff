// Stand-in for the native entry point SearchFacade.instance under Robolectric (the core is not here).
package ru.gardetra.sbis.retail_presto.g;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SearchFacade.class, callNativeMethodsByDefault = true)
public class ShadowSearchFacade {

    private static final SearchFacade INSTANCE = new FakeSearchFacade();

    @Implementation
    public static SearchFacade instance() {
        return INSTANCE;
    }
}
