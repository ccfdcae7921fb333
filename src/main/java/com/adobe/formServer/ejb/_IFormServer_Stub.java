/*
 * Client-side RMI-IIOP proxy for the IFormServer remote EJB interface. Each method either calls
 * the servant directly, when the ORB reports it is in the same process, or marshals its arguments
 * into a CORBA request and unmarshals the reply. Both paths of one method use the same operation
 * name string, and that string must match what the server-side dispatcher expects. The local path
 * copies arguments, results and thrown exceptions through the ORB so callers keep pass-by-value
 * semantics, and brackets the servant call with _servant_preinvoke and _servant_postinvoke. The
 * remote path rebuilds a declared user exception from its repository id, turns any other id into
 * UnexpectedException, sends the call again on RemarshalException, and converts CORBA system
 * exceptions to RemoteException.
 */
package com.adobe.formServer.ejb;

import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for IFormServer. Calls go straight to the servant when it is
 * colocated, otherwise they are marshalled over IIOP; a RemarshalException re-sends the call.
 */
public class _IFormServer_Stub extends Stub implements IFormServer
{
  /**
   * Repository ids this stub reports through _ids(). The ORB compares them when narrowing a
   * reference, so the stub is accepted both as IFormServer and as its EJBObject supertype.
   */
  private static final String __ids[] = {
    "RMI:com.adobe.formServer.ejb.IFormServer:0000000000000000", 
    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  /**
   * Returns the shared static array itself, not a copy; writing into it would change the ids
   * reported by every instance of this stub.
   */
  public String[] _ids()
  {
    return __ids;
  }

  public EJBHome getEJBHome()
    throws RemoteException
  {
    // Same-process case: when isLocal is true the call skips marshalling and goes straight to the
    // servant object.
    if (Util.isLocal(this))
    {
      // _servant_preinvoke returns null when the servant can't be used locally for this call. The
      // method then calls itself again, so the ORB can choose the path afresh.
      ServantObject so = _servant_preinvoke("_get_EJBHome", IFormServer.class);
      if (so == null) {
        return getEJBHome();
      }
      try {
        // The result is copied through the ORB so the caller never shares the servant's object,
        // which matches what a caller would get over the wire.
        Object result = Util.copyObject(((IFormServer)so.servant).getEJBHome(), _orb());

        return (EJBHome)result;
      } catch (Throwable ex) {
        // Exceptions are copied as well, then handed to Util.wrapException, which turns them into
        // the exception the client side should see.
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
      } finally {
        // Runs on every exit path, because each successful preinvoke must be paired with exactly
        // one postinvoke.
        _servant_postinvoke(so);
      }
    }
    // Remote case: $in stays null until a reply stream exists, so the finally block below may
    // release a null reply.
    org.omg.CORBA.portable.InputStream $in = null;
    org.omg.CORBA.portable.OutputStream $out = null;
    try {
      try
      {
        // The second argument, true, asks for a response. Attribute-style getters use the _get_
        // prefix in the operation name.
        $out = _request("_get_EJBHome", true);
        $in = _invoke($out);
        // The reply holds an object reference, which has to be narrowed rather than cast to yield
        // a usable EJBHome stub.
        return (EJBHome)PortableRemoteObject.narrow($in.read_Object(), EJBHome.class);
      } catch (ApplicationException ex) {
        // A user-exception reply begins with its repository id. This method declares no checked
        // exception besides RemoteException, so any id ends up as UnexpectedException.
        $in = ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        // Releases the reply stream after success, after an exception reply, and before any retry.
        _releaseReply($in);
      }
      // Reached only after a RemarshalException, because the inner try otherwise returns or
      // throws. The ORB has asked for the request to be sent again, so the whole call repeats,
      // including the locality check.
      return getEJBHome();
    } catch (SystemException ex) {
      // CORBA system exceptions, such as communication failures or a missing object, are mapped to
      // the matching RemoteException subclass.
      throw Util.mapSystemException(ex);
    }
  }

  public Handle getHandle()
    throws RemoteException
  {
    if (Util.isLocal(this))
    {
      // Same local pattern as getEJBHome: preinvoke, copy the result, copy and wrap any throwable,
      // and always postinvoke.
      ServantObject so = _servant_preinvoke("_get_handle", IFormServer.class);
      if (so == null) {
        return getHandle();
      }
      try {
        Object result = Util.copyObject(((IFormServer)so.servant).getHandle(), _orb());

        return (Handle)result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    // Uses the CORBA 2.3 stream type because a Handle must be read as an abstract interface, which
    // the base input stream can't decode.
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA.portable.OutputStream $out = null;
    try {
      try
      {
        $out = _request("_get_handle", true);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        // read_abstract_interface returns either an object reference or a value, whichever the
        // server wrote for the handle.
        return (Handle)$in.read_abstract_interface();
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException, as in getEJBHome.
      return getHandle();
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public Object getPrimaryKey()
    throws RemoteException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("_get_primaryKey", IFormServer.class);
      if (so == null) {
        return getPrimaryKey();
      }
      try {
        // The key is declared as Object, so the copy is returned without any cast.
        Object result = Util.copyObject(((IFormServer)so.servant).getPrimaryKey(), _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA.portable.InputStream $in = null;
    org.omg.CORBA.portable.OutputStream $out = null;
    try {
      try
      {
        $out = _request("_get_primaryKey", true);
        $in = _invoke($out);
        // A declared type of Object travels as a CORBA any, so Util.readAny decodes whatever
        // concrete type the server wrote.
        return Util.readAny($in);
      } catch (ApplicationException ex) {
        $in = ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException by repeating the whole call.
      return getPrimaryKey();
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public boolean isIdentical(EJBObject arg0)
    throws RemoteException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("isIdentical", IFormServer.class);
      if (so == null) {
        return isIdentical(arg0);
      }
      try {
        // Only the argument needs copying here; the boolean result is a primitive and is returned
        // as is.
        arg0 = (EJBObject)Util.copyObject(arg0, _orb());

        boolean result = ((IFormServer)so.servant).isIdentical(arg0);

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA.portable.InputStream $in = null;
    org.omg.CORBA.portable.OutputStream $out = null;
    try {
      try
      {
        $out = _request("isIdentical", true);
        // The EJBObject argument is written as a remote object reference, not as a value copy.
        Util.writeRemoteObject($out, arg0);
        $in = _invoke($out);
        return $in.read_boolean();
      } catch (ApplicationException ex) {
        $in = ex.getInputStream();
        String _id = $in.read_string();
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry with the same argument after RemarshalException.
      return isIdentical(arg0);
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

    /**
     * Overload taking a Serializable first argument. The suffix of the operation name lists each
     * parameter's IDL type, so the server can tell the three processFormSubmission overloads
     * apart.
     */
    public IOutputContext processFormSubmission(Serializable arg0, String arg1, String arg2, String arg3, byte[] arg4)
            throws RemoteException, ProcessFormSubmissionException {
        if (Util.isLocal(this)) {
            ServantObject so = _servant_preinvoke("processFormSubmission__java_io_Serializable__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", IFormServer.class);
            if (so == null) {
                return processFormSubmission(arg0, arg1, arg2, arg3, arg4);
            }
            try {
                // All arguments are copied in one copyObjects call, which keeps sharing between
                // them. If two arguments point to the same object, their copies also point to one
                // object.
                Object[] copied = Util.copyObjects(new Object[]{arg0, arg1, arg2, arg3, arg4}, _orb());
                arg0 = (Serializable) copied[0];
                arg1 = (String) copied[1];
                arg2 = (String) copied[2];
                arg3 = (String) copied[3];
                arg4 = (byte[]) copied[4];
                IOutputContext result = ((IFormServer) so.servant).processFormSubmission(arg0, arg1, arg2, arg3, arg4);
                // The returned context is copied as well, so the caller doesn't share the
                // servant's instance.
                result = (IOutputContext) Util.copyObject(result, _orb());

                return result;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // The declared checked exception is rethrown as itself; any other throwable goes
                // through wrapException before being thrown.
                if ((exCopy instanceof ProcessFormSubmissionException)) {
                    throw ((ProcessFormSubmissionException) exCopy);
                }
                throw (RemoteException) Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
        org.omg.CORBA_2_3.portable.InputStream $in = null;
        org.omg.CORBA_2_3.portable.OutputStream $out = null;
        try {
            try {
                $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("processFormSubmission__java_io_Serializable__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
                // Serializable has no fixed IDL type, so the argument is sent as an any that
                // carries its runtime type.
                Util.writeAny($out, arg0);
                // Strings go as boxed wide-string values, a form that can also carry null.
                $out.write_value(arg1, String.class);
                $out.write_value(arg2, String.class);
                $out.write_value(arg3, String.class);
                // The byte array is cast to Serializable only to fit write_value's parameter type;
                // it is written as a boxed octet sequence.
                $out.write_value((Serializable) arg4, byte[].class);
                $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                // The result is unmarshalled as a value of IOutputContext, so the concrete class
                // named in the reply must be loadable on the client.
                return (IOutputContext) $in.read_value(IOutputContext.class);
            } catch (ApplicationException ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                String _id = $in.read_string();
                // Only this repository id is rebuilt as ProcessFormSubmissionException, whose
                // state follows the id in the stream. Any other id becomes UnexpectedException.
                if (_id.equals("IDL:com/adobe/formServer/interfaces/ProcessFormSubmissionEx:1.0")) {
                    throw ((ProcessFormSubmissionException) $in.read_value(ProcessFormSubmissionException.class));
                }
                throw new UnexpectedException(_id);
            } catch (RemarshalException ex) {
                // Here the retry runs inside the catch, so the repeated call finishes before the
                // finally releases this attempt's reply.
                return processFormSubmission(arg0, arg1, arg2, arg3, arg4);
            } finally {
                _releaseReply($in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

  /**
   * Overload that puts the submitted bytes first and has no trailing byte array; its local and
   * remote paths follow the same steps as the overload above.
   */
  public IOutputContext processFormSubmission(byte[] arg0, String arg1, String arg2, String arg3)
    throws RemoteException, ProcessFormSubmissionException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("processFormSubmission__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", IFormServer.class);
      if (so == null) {
        return processFormSubmission(arg0, arg1, arg2, arg3);
      }
      try {
        // Four arguments are copied together so that any sharing among them survives the copy.
        Object[] copied = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3 }, _orb());
        arg0 = (byte[])copied[0];
        arg1 = (String)copied[1];
        arg2 = (String)copied[2];
        arg3 = (String)copied[3];
        IOutputContext result = ((IFormServer)so.servant).processFormSubmission(arg0, arg1, arg2, arg3);
        result = (IOutputContext)Util.copyObject(result, _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if ((exCopy instanceof ProcessFormSubmissionException)) {
          throw ((ProcessFormSubmissionException)exCopy);
        }
        throw (RemoteException)Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA_2_3.portable.OutputStream $out = null;
    try {
      try
      {
        // This name must match the one used for _servant_preinvoke above and the name the server
        // dispatches on. Otherwise the request reaches a different overload or is rejected.
        $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("processFormSubmission__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
        // Written first because the operation's parameter order starts with the byte array; the
        // reads on the server must follow this same order.
        $out.write_value((Serializable)arg0, byte[].class);
        $out.write_value(arg1, String.class);
        $out.write_value(arg2, String.class);
        $out.write_value(arg3, String.class);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        return (IOutputContext)$in.read_value(IOutputContext.class);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        // Same exception mapping as the Serializable overload: only the
        // ProcessFormSubmissionException id is rebuilt.
        if (_id.equals("IDL:com/adobe/formServer/interfaces/ProcessFormSubmissionEx:1.0")) {
          throw ((ProcessFormSubmissionException)$in.read_value(ProcessFormSubmissionException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException with the same four arguments.
      return processFormSubmission(arg0, arg1, arg2, arg3);
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Overload taking two byte arrays, the first and the last argument.
   */
  public IOutputContext processFormSubmission(byte[] arg0, String arg1, String arg2, String arg3, byte[] arg4)
    throws RemoteException, ProcessFormSubmissionException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("processFormSubmission__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", IFormServer.class);
      if (so == null) {
        return processFormSubmission(arg0, arg1, arg2, arg3, arg4);
      }
      try {
        // If arg0 and arg4 are the same array, copyObjects keeps them as one shared copy instead
        // of two separate ones.
        Object[] copied = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4 }, _orb());
        arg0 = (byte[])copied[0];
        arg1 = (String)copied[1];
        arg2 = (String)copied[2];
        arg3 = (String)copied[3];
        arg4 = (byte[])copied[4];
        IOutputContext result = ((IFormServer)so.servant).processFormSubmission(arg0, arg1, arg2, arg3, arg4);
        result = (IOutputContext)Util.copyObject(result, _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if ((exCopy instanceof ProcessFormSubmissionException)) {
          throw ((ProcessFormSubmissionException)exCopy);
        }
        throw (RemoteException)Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA_2_3.portable.OutputStream $out = null;
    try {
      try
      {
        // The operation name ends with a second octet-sequence entry for the trailing array, which
        // separates it from the four-argument overload.
        $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("processFormSubmission__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
        $out.write_value((Serializable)arg0, byte[].class);
        $out.write_value(arg1, String.class);
        $out.write_value(arg2, String.class);
        $out.write_value(arg3, String.class);
        // The trailing array is written last, matching the parameter order encoded in the
        // operation name.
        $out.write_value((Serializable)arg4, byte[].class);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        return (IOutputContext)$in.read_value(IOutputContext.class);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        if (_id.equals("IDL:com/adobe/formServer/interfaces/ProcessFormSubmissionEx:1.0")) {
          throw ((ProcessFormSubmissionException)$in.read_value(ProcessFormSubmissionException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException with all five arguments.
      return processFormSubmission(arg0, arg1, arg2, arg3, arg4);
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Ends the bean instance. RemoveException is declared besides RemoteException and is the only
   * checked exception passed through unchanged.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("remove", IFormServer.class);
      if (so == null) {
        // When the servant can't be used locally the call is repeated, then the method returns
        // because remove has no result.
        remove();
        return;
      }
      // The void servant call yields nothing, so unlike the other methods there is no result to
      // copy.
      try {
        ((IFormServer)so.servant).remove();
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // RemoveException is rethrown as itself because it is a declared checked exception;
        // everything else goes through wrapException.
        if ((exCopy instanceof RemoveException)) {
          throw ((RemoveException)exCopy);
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
      return;
    }
    // $in is assigned only when an exception reply arrives, because a successful remove reply
    // carries no data and is never read.
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA.portable.OutputStream $out = null;
    try {
      try
      {
        $out = _request("remove", true);
        // The reply stream returned here is discarded because the operation has no result.
        _invoke($out);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        // Repository id for RemoveException. Its state follows in the stream, and any other id
        // becomes UnexpectedException.
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw ((RemoveException)$in.read_value(RemoveException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
        // The retry runs inside the catch. Control then passes through the finally and the method
        // returns normally.
        remove();
      } finally {
        _releaseReply($in);
      }
    } catch (SystemException ex) {
      // System exceptions from the first attempt or from the retry are mapped to RemoteException
      // here.
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Overload with a Serializable third argument and a trailing byte array, making ten parameters
   * in all.
   */
  public IOutputContext renderForm(String arg0, String arg1, Serializable arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, byte[] arg9)
    throws RemoteException, RenderFormException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("renderForm__CORBA_WStringValue__CORBA_WStringValue__java_io_Serializable__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", IFormServer.class);
      if (so == null) {
        return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      }
      try {
        // Ten arguments are copied in one call so any sharing among them, for example two equal
        // String references, is kept.
        Object[] copied = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 }, _orb());
        arg0 = (String)copied[0];
        arg1 = (String)copied[1];
        arg2 = (Serializable)copied[2];
        arg3 = (String)copied[3];
        arg4 = (String)copied[4];
        arg5 = (String)copied[5];
        arg6 = (String)copied[6];
        arg7 = (String)copied[7];
        arg8 = (String)copied[8];
        arg9 = (byte[])copied[9];
        // The servant receives only the copies, so changes it makes to arg9's bytes never reach
        // the caller's array.
        IOutputContext result = ((IFormServer)so.servant).renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
        result = (IOutputContext)Util.copyObject(result, _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // RenderFormException is the declared checked exception and is rethrown unchanged;
        // anything else is converted by wrapException.
        if ((exCopy instanceof RenderFormException)) {
          throw ((RenderFormException)exCopy);
        }
        throw (RemoteException)Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA_2_3.portable.OutputStream $out = null;
    try {
      try
      {
        // The operation name spells out all ten parameter types in order, so it must change
        // whenever the signature does.
        $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("renderForm__CORBA_WStringValue__CORBA_WStringValue__java_io_Serializable__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
        $out.write_value(arg0, String.class);
        $out.write_value(arg1, String.class);
        // The Serializable argument goes as an any with its runtime type. The other arguments are
        // boxed values, so each is written with its declared class.
        Util.writeAny($out, arg2);
        $out.write_value(arg3, String.class);
        $out.write_value(arg4, String.class);
        $out.write_value(arg5, String.class);
        $out.write_value(arg6, String.class);
        $out.write_value(arg7, String.class);
        $out.write_value(arg8, String.class);
        $out.write_value((Serializable)arg9, byte[].class);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        // The reply value is read as IOutputContext and cast to that type for the caller.
        return (IOutputContext)$in.read_value(IOutputContext.class);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        // Only the RenderFormException repository id is rebuilt into that exception; any other id
        // becomes UnexpectedException.
        if (_id.equals("IDL:com/adobe/formServer/interfaces/RenderFormEx:1.0")) {
          throw ((RenderFormException)$in.read_value(RenderFormException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException with all ten arguments.
      return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Overload with a byte array third argument and no trailing array, nine parameters in all.
   */
  public IOutputContext renderForm(String arg0, String arg1, byte[] arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8)
    throws RemoteException, RenderFormException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("renderForm__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", IFormServer.class);
      if (so == null) {
        return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
      }
      try {
        // Nine arguments are copied together, keeping any shared references among them.
        Object[] copied = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 }, _orb());
        arg0 = (String)copied[0];
        arg1 = (String)copied[1];
        arg2 = (byte[])copied[2];
        arg3 = (String)copied[3];
        arg4 = (String)copied[4];
        arg5 = (String)copied[5];
        arg6 = (String)copied[6];
        arg7 = (String)copied[7];
        arg8 = (String)copied[8];
        IOutputContext result = ((IFormServer)so.servant).renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        result = (IOutputContext)Util.copyObject(result, _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if ((exCopy instanceof RenderFormException)) {
          throw ((RenderFormException)exCopy);
        }
        throw (RemoteException)Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA_2_3.portable.OutputStream $out = null;
    try {
      try
      {
        // The name differs from the ten-parameter overloads only in its parameter list, which is
        // how the server picks this signature.
        $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("renderForm__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue", true);
        $out.write_value(arg0, String.class);
        $out.write_value(arg1, String.class);
        // The third argument is sent as a boxed octet sequence, taking the place of the any used
        // by the Serializable overload.
        $out.write_value((Serializable)arg2, byte[].class);
        $out.write_value(arg3, String.class);
        $out.write_value(arg4, String.class);
        $out.write_value(arg5, String.class);
        $out.write_value(arg6, String.class);
        $out.write_value(arg7, String.class);
        $out.write_value(arg8, String.class);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        return (IOutputContext)$in.read_value(IOutputContext.class);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        // Same RenderFormException mapping as the other renderForm overloads.
        if (_id.equals("IDL:com/adobe/formServer/interfaces/RenderFormEx:1.0")) {
          throw ((RenderFormException)$in.read_value(RenderFormException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException with the same nine arguments.
      return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Overload with byte arrays in third and last position.
   */
  public IOutputContext renderForm(String arg0, String arg1, byte[] arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, byte[] arg9)
    throws RemoteException, RenderFormException
  {
    if (Util.isLocal(this))
    {
      ServantObject so = _servant_preinvoke("renderForm__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", IFormServer.class);
      if (so == null) {
        return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
      }
      try {
        // If arg2 and arg9 are the same array, the copies stay one shared array.
        Object[] copied = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 }, _orb());
        arg0 = (String)copied[0];
        arg1 = (String)copied[1];
        arg2 = (byte[])copied[2];
        arg3 = (String)copied[3];
        arg4 = (String)copied[4];
        arg5 = (String)copied[5];
        arg6 = (String)copied[6];
        arg7 = (String)copied[7];
        arg8 = (String)copied[8];
        arg9 = (byte[])copied[9];
        IOutputContext result = ((IFormServer)so.servant).renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
        result = (IOutputContext)Util.copyObject(result, _orb());

        return result;
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if ((exCopy instanceof RenderFormException)) {
          throw ((RenderFormException)exCopy);
        }
        throw (RemoteException)Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(so);
      }
    }
    org.omg.CORBA_2_3.portable.InputStream $in = null;
    org.omg.CORBA_2_3.portable.OutputStream $out = null;
    try {
      try
      {
        // The name ends with two octet-sequence entries, third and last, which separate this
        // overload from the Serializable one.
        $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("renderForm__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__org_omg_boxedRMI_seq1_octet", true);
        $out.write_value(arg0, String.class);
        $out.write_value(arg1, String.class);
        $out.write_value((Serializable)arg2, byte[].class);
        $out.write_value(arg3, String.class);
        $out.write_value(arg4, String.class);
        $out.write_value(arg5, String.class);
        $out.write_value(arg6, String.class);
        $out.write_value(arg7, String.class);
        $out.write_value(arg8, String.class);
        // The trailing array is written last, matching the parameter order in the operation name.
        $out.write_value((Serializable)arg9, byte[].class);
        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
        return (IOutputContext)$in.read_value(IOutputContext.class);
      } catch (ApplicationException ex) {
        $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
        String _id = $in.read_string();
        // Same RenderFormException mapping as above; any other repository id becomes
        // UnexpectedException.
        if (_id.equals("IDL:com/adobe/formServer/interfaces/RenderFormEx:1.0")) {
          throw ((RenderFormException)$in.read_value(RenderFormException.class));
        }
        throw new UnexpectedException(_id);
      } catch (RemarshalException ex) {
      } finally {
        _releaseReply($in);
      }
      // Retry after RemarshalException with all ten arguments.
      return renderForm(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    } catch (SystemException ex) {
      // System exceptions are mapped to RemoteException here, including those raised during the
      // retry.
      throw Util.mapSystemException(ex);
    }
  }
}
