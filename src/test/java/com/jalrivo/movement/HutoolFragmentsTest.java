/*
 * Checks this package's versions of hutool pieces against hutool itself. HMAC-SM3 via
 * Sm2Constants, SQL identifier quoting, collection conversion and naming-case conversion must each
 * give the same output as the library call on the same input.
 */
package com.jalrivo.movement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.text.NamingCase;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.digest.mac.MacEngine;
import cn.hutool.db.sql.Condition;
import cn.hutool.db.sql.Wrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The hutool and BouncyCastle pieces checked against the served libraries. */
@RunWith(RobolectricTestRunner.class)
public class HutoolFragmentsTest {

    @Test
    public void hmacSm3MatchesHutool() {
        byte[] key = "secret".getBytes(StandardCharsets.UTF_8);
        byte[] data = "step count 10000".getBytes(StandardCharsets.UTF_8);
        // The reference value comes from hutool for the same key and message.
        byte[] expected = SmUtil.hmacSm3(key).digest(data);

        MacEngine mac = Sm2Constants.createHmacSm3(key);
        mac.update(data);
        assertArrayEquals(expected, mac.doFinal());
        // Digesting from a stream read four bytes at a time must give the same MAC as one update.
        assertArrayEquals(expected, mac.digest(new ByteArrayInputStream(data), 4));
        // SM3 output is 256 bits, so 32 bytes.
        assertEquals(32, mac.getMacLength());
        // The domain parameters must share curve order n and base point G with hutool's.
        assertEquals(SmUtil.SM2_DOMAIN_PARAMS.getN(), Sm2Constants.DOMAIN_PARAMS.getN());
        assertEquals(SmUtil.SM2_DOMAIN_PARAMS.getG(), Sm2Constants.DOMAIN_PARAMS.getG());
    }

    @Test
    public void identifierQuoterMatchesHutoolWrapper() {
        IdentifierQuoter quoter = new IdentifierQuoter('`');
        Wrapper wrapper = new Wrapper('`');
        // Covers a dotted name, a plain name, one already quoted, a function call and an alias.
        for (String name : new String[]{"t.f", "user", "`done`", "count(*)", "a as b"}) {
            assertEquals(wrapper.wrap(name), quoter.quote(name));
        }
        // Each dot-separated part is quoted on its own, so "b.c" becomes `b`.`c`.
        assertEquals(Arrays.asList("`a`", "`b`.`c`"), quoter.quoteCollection(Arrays.asList("a", "b.c")));
        Condition condition = new Condition("age", 3);
        assertEquals("`age`", quoter.quoteConditions(condition)[0].getField());
        // quoteConditions returns conditions with quoted fields, while the original Condition
        // keeps its bare field name.
        assertEquals("age", condition.getField());
    }

    @Test
    public void collectionConverterAndCaseConverterMatchHutool() {
        // The anonymous subclass captures the generic List<Integer> type for the converter.
        Type type = new TypeReference<List<Integer>>() {
        }.getType();
        // The comma-separated text becomes a list of Integer; null is passed as the default value.
        assertEquals(Arrays.asList(1, 2, 3), new CollectionConverter(type).convert("1,2,3", null));
        for (String name : new String[]{"SkuId", "HTTPServer", "userName"}) {
            assertEquals(NamingCase.toUnderlineCase(name), CaseConverter.toUnderscoreCase(name));
        }
        // Upper-case underscore words go to lower camel case, so SKU_ID becomes skuId.
        assertEquals("skuId", CaseConverter.toCamelCase("SKU_ID"));
    }
}
