/*
 * Escaping turns any object into a string with ObjectUtils.asString and then HTML-escapes it.
 */
package com.jalrivo.movement;

public class EscapingTemplateModel extends EscapableModel {
	public EscapingTemplateModel(Object param) {
		super(param);
	}

	@Override
	public String escape(Object s) {
		String str = ObjectUtils.asString(s);
		return StringEscaper.escapeHtml(str);
	}
}
