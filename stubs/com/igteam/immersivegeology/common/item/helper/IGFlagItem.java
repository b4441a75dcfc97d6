// Stand-in for the geology mod's IGFlagItem.
package com.igteam.immersivegeology.common.item.helper;

public interface IGFlagItem {
}
