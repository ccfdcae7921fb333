/*
 * Stand-in for the form server's naming service (part of the host, not rebuilt here): one flat
 * table of names in this JVM, where the stand-in binds its EJB homes. Callers reach it by setting
 * java.naming.factory.initial to this class, or by handing an InitialContext made that way to the
 * client. Only lookup, bind, rebind and unbind are served; listing, renaming and subcontexts are not.
 */
package com.adobe.formServer.standin;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class StandInNaming implements InitialContextFactory {

    private static final Map<String, Object> BINDINGS = new ConcurrentHashMap<>();

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return new NamingContext(environment);
    }

    private static final class NamingContext implements Context {

        private final Hashtable<Object, Object> environment = new Hashtable<>();

        NamingContext(Hashtable<?, ?> environment) {
            if (environment != null) this.environment.putAll(environment);
        }

        /**
         * Unlike the javax.naming.Context contract, where an empty name returns a new instance of
         * this context, this stub looks the empty name up in its table and throws
         * NameNotFoundException unless something is bound under it.
         */
        public Object lookup(String name) throws NamingException {
            Object bound = BINDINGS.get(name);
            if (bound == null) throw new NameNotFoundException(name + " is not bound");
            return bound;
        }

        public void bind(String name, Object obj) throws NamingException {
            if (BINDINGS.putIfAbsent(name, obj) != null) throw new NameAlreadyBoundException(name);
        }

        public void rebind(String name, Object obj) {
            BINDINGS.put(name, obj);
        }

        public void unbind(String name) {
            BINDINGS.remove(name);
        }

        public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
        public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
        public void rebind(Name name, Object obj) { rebind(name.toString(), obj); }
        public void unbind(Name name) { unbind(name.toString()); }
        public Object lookupLink(Name name) throws NamingException { return lookup(name); }
        public Object lookupLink(String name) throws NamingException { return lookup(name); }

        public NameParser getNameParser(Name name) { return CompositeName::new; }
        public NameParser getNameParser(String name) { return CompositeName::new; }

        public Name composeName(Name name, Name prefix) throws NamingException {
            return ((Name) prefix.clone()).addAll(name);
        }

        public String composeName(String name, String prefix) {
            return prefix.length() == 0 ? name : prefix + "/" + name;
        }

        public Object addToEnvironment(String propName, Object propVal) { return environment.put(propName, propVal); }
        public Object removeFromEnvironment(String propName) { return environment.remove(propName); }
        public Hashtable<?, ?> getEnvironment() { return (Hashtable<?, ?>) environment.clone(); }
        public void close() { }
        public String getNameInNamespace() { return ""; }

        public void rename(Name oldName, Name newName) throws NamingException { throw unsupported(); }
        public void rename(String oldName, String newName) throws NamingException { throw unsupported(); }
        public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { throw unsupported(); }
        public NamingEnumeration<NameClassPair> list(String name) throws NamingException { throw unsupported(); }
        public NamingEnumeration<javax.naming.Binding> listBindings(Name name) throws NamingException { throw unsupported(); }
        public NamingEnumeration<javax.naming.Binding> listBindings(String name) throws NamingException { throw unsupported(); }
        public void destroySubcontext(Name name) throws NamingException { throw unsupported(); }
        public void destroySubcontext(String name) throws NamingException { throw unsupported(); }
        public Context createSubcontext(Name name) throws NamingException { throw unsupported(); }
        public Context createSubcontext(String name) throws NamingException { throw unsupported(); }

        private static NamingException unsupported() {
            return new OperationNotSupportedException("not served by the stand-in's naming");
        }
    }
}
