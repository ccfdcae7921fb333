/*
 * Runs one pass over two kinds of client that FormServerFactory builds, choosing the kind by which
 * property it is given: a SOAP endpoint string or a JNDI InitialContext. The server starts first
 * because the first client needs the endpoint it reports, and it stops in the finally clause so it
 * goes down even when a render or a submission throws. Each result is read through IOutputContext
 * and printed, and the client's simple class name shows which client the factory built.
 */
package com.adobe.formServer.example;

import com.adobe.formServer.client.FormServerFactory;
import com.adobe.formServer.interfaces.IFormServer;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.standin.FormServerStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Starts the form server stand-in, renders a form from example/data.xml through the SOAP client
 * and processes a submission of a few fields, renders once more through the EJB client, then stops
 * the stand-in.
 */
public class FormServerExample {

    public static void main(String[] args) throws Exception {
        // The file is read whole before anything starts, so a missing file fails without a server
        // to stop.
        byte[] data = Files.readAllBytes(Paths.get(args.length > 0 ? args[0] : "example/data.xml"));
        FormServerStandIn standIn = FormServerStandIn.start(0);
        try {
            Properties props = new Properties();
            props.setProperty(FormServerFactory.ENDPOINT_PROP, standIn.getSoapEndpoint());
            IFormServer client = FormServerFactory.create(props);

            IOutputContext page = client.renderForm("forms/order.xdp", null, data, "charset=UTF-8",
                    "Example/1.0", null, null, null, null);
            System.out.println("== renderForm through " + client.getClass().getSimpleName());
            System.out.println("content type: " + page.getContentType());
            System.out.println("charset:      " + page.getCharSet());
            System.out.println(page.getOutputString());

            // Percent-escapes and + keep the body to ASCII, so ISO-8859-1 turns it into the same
            // bytes as the text; city is sent empty.
            byte[] posted = "customer=Zo%C3%AB+Fischer&city=&quantity=4&FSAction=0&FSCLICKEDBUTTON_=Submit"
                    .getBytes(StandardCharsets.ISO_8859_1);
            // The user agent rides in the header string, with each pair led by &; the last two
            // arguments are null and an empty string.
            IOutputContext result = client.processFormSubmission(posted, "&HTTP_USER_AGENT=Example/1.0", null, "");
            System.out.println("== processFormSubmission");
            System.out.println("XML data:\n" + new String(result.getXMLData(), StandardCharsets.UTF_8));
            System.out.println("FS action:      " + result.getFSAction());
            System.out.println("clicked button: " + result.getClickedBtn());
            System.out.println("validation errors:\n" + new String(result.getValidationErrorsList(), StandardCharsets.UTF_8));

            Hashtable<String, String> naming = new Hashtable<>();
            naming.put(Context.INITIAL_CONTEXT_FACTORY, FormServerStandIn.NAMING_FACTORY);
            Properties ejbProps = new Properties();
            // This uses put rather than setProperty because the value is an InitialContext object,
            // not a string.
            ejbProps.put(FormServerFactory.INITCONTEXT_PROP, new InitialContext(naming));
            // No JNDI name or EJB type is set, so the factory's own defaults for them apply.
            IFormServer ejbClient = FormServerFactory.create(ejbProps);
            IOutputContext ejbPage = ejbClient.renderForm("forms/order.xdp", null, data, "charset=UTF-8",
                    "Example/1.0", null, null, null, null);
            System.out.println("== renderForm through " + ejbClient.getClass().getSimpleName());
            System.out.println("content type: " + ejbPage.getContentType());
            System.out.println(ejbPage.getOutputString());
        } finally {
            standIn.stop();
        }
    }
}
