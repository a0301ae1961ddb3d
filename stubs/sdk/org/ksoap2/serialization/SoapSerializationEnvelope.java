/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (not served by any registry reached here).
 * Writes the outgoing SoapObject as a SOAP 1.1 envelope and reads the text result of the reply.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Never read here; in ksoap2 it changes how the body is written.
     */
    public boolean dotNet;
    public SoapObject bodyOut;
    private Object response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** The request as SOAP 1.1 XML. */
    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(bodyOut.getName()).append(" xmlns=\"")
                .append(escape(bodyOut.getNamespace())).append("\">");
        for (String[] property : bodyOut.getProperties()) {
            xml.append('<').append(property[0]).append('>').append(escape(property[1]))
                    .append("</").append(property[0]).append('>');
        }
        return xml.append("</").append(bodyOut.getName()).append("></soap:Body></soap:Envelope>")
                .toString();
    }

    /** Takes the reply: its fault, or the text of the method's Result element. */
    public void parse(String xml) throws SoapFault {
        Matcher fault = Pattern.compile("<faultstring>(.*?)</faultstring>", Pattern.DOTALL).matcher(xml);
        if (fault.find()) {
            throw new SoapFault(unescape(fault.group(1)));
        }
        Matcher result = Pattern.compile("<(\\w+)Result(?:\\s[^>]*)?>(.*?)</\\1Result>|<(\\w+)Result\\s*/>",
                Pattern.DOTALL).matcher(xml);
        // A text result is kept as a String, where ksoap2 gives a SoapPrimitive; toString reads
        // the same either way.
        response = result.find() ? unescape(result.group(2) == null ? "" : result.group(2)) : null;
    }

    public Object getResponse() throws SoapFault {
        if (response == null) {
            throw new SoapFault("no result in the reply");
        }
        return response;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
