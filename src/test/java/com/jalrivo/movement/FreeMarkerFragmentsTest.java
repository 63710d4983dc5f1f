/*
 * Plugs SoftLruCache, IgnoreTemplateExceptionHandler, ClassNameResolver and EscapingWriter with
 * XmlEscaper into a real FreeMarker Configuration and renders one template through them. It then
 * checks the cache and the escaping writer on their own.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringWriter;
import java.util.HashMap;

/** The FreeMarker pieces plugged into a real Configuration. */
@RunWith(RobolectricTestRunner.class)
public class FreeMarkerFragmentsTest {

    @Test
    public void templateRendersThroughThePieces() throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_32);
        StringTemplateLoader loader = new StringTemplateLoader();
        // The template hits three cases: an undefined variable, ?new on a class the resolver
        // allows, and ?new on a class that does not exist.
        loader.putTemplate("t", "A${missing.x}B<#assign s = \"freemarker.template.SimpleSequence\"?new()>${s?size}"
                + "${\"no.such.Clazz\"?new()}C");
        cfg.setTemplateLoader(loader);
        cfg.setCacheStorage(new SoftLruCache(2, 2));
        cfg.setTemplateExceptionHandler(new IgnoreTemplateExceptionHandler());
        cfg.setNewBuiltinClassResolver(new ClassNameResolver());

        Template template = cfg.getTemplate("t");
        StringWriter out = new StringWriter();
        template.process(new HashMap<String, Object>(), new EscapingWriter(new XmlEscaper(), out));
        // The result is "AB0C": both failing interpolations print nothing and rendering carries
        // on, while the new empty SimpleSequence reports size 0.
        assertEquals("AB0C", out.toString());
        // The second lookup returns the same Template object, so the cache kept it.
        assertSame(template, cfg.getTemplate("t"));
    }

    @Test
    public void softLruCacheDemotesThenEvicts() {
        // There is one strong and one soft slot: after a, b and c are put, a has been pushed out
        // while b and c are both still found.
        SoftLruCache cache = new SoftLruCache(1, 1);
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        assertNull(cache.get("a"));
        assertEquals("2", cache.get("b"));
        assertEquals("3", cache.get("c"));
        cache.remove("c");
        assertNull(cache.get("c"));
    }

    @Test
    public void escapingWriterEscapesMarkupAndLeavesTheTargetOpen() throws Exception {
        StringWriter out = new StringWriter();
        EscapingWriter writer = new EscapingWriter(new XmlEscaper(), out);
        writer.write("a<b>&\"x'");
        writer.write('<');
        writer.close();
        out.write("!");
        // Each of < > & " ' becomes its XML entity, the single char written through write(char) is
        // escaped too, and the "!" written to the target afterwards follows it.
        assertEquals("a&lt;b&gt;&amp;&quot;x&apos;&lt;!", out.toString());
    }
}
