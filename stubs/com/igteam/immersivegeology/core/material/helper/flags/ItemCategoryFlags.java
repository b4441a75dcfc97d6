// Stand-in for the geology mod's ItemCategoryFlags.
package com.igteam.immersivegeology.core.material.helper.flags;

public enum ItemCategoryFlags {
}
