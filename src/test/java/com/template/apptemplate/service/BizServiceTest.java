/*
 * Builds a POST body with BizService's PostParamsBuilder under an Arabic default locale and checks
 * the exact JSON. Quotes, backslash and newline must come out escaped, and the integer must be
 * written as plain 12.
 */
package com.template.apptemplate.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/**
 * The JSON body that PostParamsBuilder writes, whatever the text and the device's language.
 */
public class BizServiceTest {

    @Test
    public void paramsMakeValidJson() {
        Locale locale = Locale.getDefault();
        // Under an Arabic locale, locale-sensitive number formatting can give non-ASCII digits, so
        // the expected plain 12 checks that none is used.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        try {
            // PostParamsBuilder is an inner class, so it is created through a BizService instance.
            String json = new BizService().new PostParamsBuilder()
                    .addParams("name", "a \"b\" \\ c\nd").addParams("page", 12).build();
            assertEquals("{\"name\":\"a \\\"b\\\" \\\\ c\\nd\",\"page\":12}", json);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
