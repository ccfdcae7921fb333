/*
 * Stand-in for the form server's renderer (a host that is not rebuilt here): the render and submit
 * logic shared by the stand-in's SOAP endpoint and its EJB beans. It renders a plain HTML page
 * from the input data and turns a posted form into XML data, so that each answer is computed from
 * its request.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.OutputContext;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.formServer.utils.ClientXMLUtils;
import com.adobe.formServer.utils.FSTags;
import com.adobe.formServer.utils.StringUtils;
import com.adobe.formServer.utils.enumerations.ProcessingAction;
import com.adobe.formServer.xmlapi.FSXMLAPI;
import com.adobe.idp.Context;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StandInForms {

    private StandInForms() {
    }

    /**
     * Renders the form as an HTML4 page: an XML prolog, then one field per leaf element of the
     * input data, written with self-closing tags and no-break spaces for the client to clean up.
     * Page number and count come from the PageNumber and PageCount options, else 1 of 1.
     */
    public static OutputContext render(String formQuery, String options, byte[] inputData, byte[] invContext)
            throws Exception {
        String title = StringUtils.escapeXML(String.valueOf(formQuery));
        StringBuilder page = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<html xmlns:html=\"http://www.w3.org/1999/xhtml\">\n<head><title>")
                .append(title).append("</title></head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n")
                .append("<form method=\"post\">\n");
        if (inputData != null && inputData.length > 0) {
            NodeList all = ClientXMLUtils.loadXMLbytes(inputData).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                if (ClientXMLUtils.hasChildElements(all.item(i))) continue;
                String name = StringUtils.escapeXML(all.item(i).getNodeName());
                String value = StringUtils.escapeXML(ClientXMLUtils.getNodeTextValue(all.item(i)));
                page.append("<p>").append(name).append(":\u00a0<input type=\"text\" name=\"").append(name)
                        .append("\" value=\"").append(value).append("\"/></p>\n");
            }
        }
        if (invContext != null) {
            page.append("<p>Invocation context: ").append(readContext(invContext)).append("</p>\n");
        }
        page.append("<br/>\n<input type=\"submit\" name=\"").append(FSTags.FSCLICKEDBUTTON_TAG)
                .append("\" value=\"Submit\"/>\n</form>\n</body>\n</html>\n");

        OutputContext oContext = answer(options);
        long nPage = number(oContext.getOption(FSTags.PAGENUMBER_OPT), 1);
        oContext.setTransformationID(FSTags.HTML4_TID);
        oContext.setFormQuery(formQuery);
        oContext.setPageNumber(nPage);
        oContext.setPageCount(number(oContext.getOption("PageCount"), nPage));
        oContext.setOutputContent(page.toString().getBytes(StandardCharsets.UTF_8), "text/html");
        return oContext;
    }

    /**
     * Processes a posted form (url-encoded fields): the fields become XML data, the FSAction field
     * gives the FS action and the FSCLICKEDBUTTON_ field the clicked button, and every field left
     * empty is named in the validation errors. The output is the XML data within a submission element
     * naming the user agent (from the environment buffer, else sUserAgent) and the invocation
     * context.
     */
    public static OutputContext submit(byte[] requestBuffer, String environmentBuffer, String userAgent,
            String options, byte[] invContext) throws Exception {
        Document data = ClientXMLUtils.initDocument(null, null);
        Element root = (Element) data.appendChild(data.createElement("data"));
        Document errors = ClientXMLUtils.initDocument(null, null);
        Element errorList = (Element) errors.appendChild(errors.createElement("validationErrors"));
        OutputContext oContext = answer(options);

        String posted = requestBuffer == null ? "" : new String(requestBuffer, StandardCharsets.ISO_8859_1);
        for (StringTokenizer fields = new StringTokenizer(posted, "&"); fields.hasMoreTokens();) {
            String field = fields.nextToken();
            int sep = field.indexOf('=');
            String name = decode(sep < 0 ? field : field.substring(0, sep));
            String value = sep < 0 ? "" : decode(field.substring(sep + 1));
            if (name.equals(FSXMLAPI.XMLAPI_PM_FSAction)) {
                oContext.setFSAction(ProcessingAction.fromString(value).getValue().shortValue());
            } else if (name.equals(FSTags.FSCLICKEDBUTTON_TAG)) {
                oContext.setClickedBtn(value);
            } else {
                ClientXMLUtils.appendNode(root, name, value);
                if (value.trim().length() == 0) {
                    ((Element) ClientXMLUtils.appendNode(errorList, "error", name + " is empty")).setAttribute("field", name);
                }
            }
        }
        oContext.setXMLData(ClientXMLUtils.toXML(new DOMSource(data)));
        if (errorList.hasChildNodes()) {
            oContext.setValidationErrorsList(ClientXMLUtils.toXML(new DOMSource(errors)));
        }

        String agent = ClientServletUtil.getParameter(environmentBuffer, "HTTP_USER_AGENT");
        Element submission = data.createElement("submission");
        if (agent != null || userAgent != null) submission.setAttribute("userAgent", agent != null ? agent : userAgent);
        if (invContext != null) submission.setAttribute("invocationContext", readContext(invContext));
        submission.appendChild(data.replaceChild(submission, root));
        oContext.setOutputContent(ClientXMLUtils.toXML(new DOMSource(data)), "text/xml");
        return oContext;
    }

    /** An answer carrying the options as sent. */
    private static OutputContext answer(String options) {
        OutputContext oContext = new OutputContext();
        oContext.setOptions(options == null ? "" : options);
        return oContext;
    }

    /** Reads the invocation context back from its bytes, which must hold a serialized Context. */
    private static String readContext(byte[] invContext) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(invContext))) {
            return ((Context) in.readObject()).getClass().getSimpleName() + " of " + invContext.length + " bytes";
        }
    }

    private static long number(String value, long fallback) {
        return value == null || value.length() == 0 ? fallback : Long.parseLong(value);
    }

    private static String decode(String encoded) {
        return new String(ClientServletUtil.URLDecode(encoded), StandardCharsets.UTF_8);
    }
}
