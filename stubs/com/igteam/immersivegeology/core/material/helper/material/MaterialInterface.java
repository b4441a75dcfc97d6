// Stand-in for the geology mod's MaterialInterface: a named material.
package com.igteam.immersivegeology.core.material.helper.material;

public interface MaterialInterface<T> {
    String getName();
}
