/*
 * Supplies the text a list entry is matched against when the search box filters the list.
 */
package com.dorvotro.iotms.select;

public interface SearchData {

    String getSearchContent();
}
