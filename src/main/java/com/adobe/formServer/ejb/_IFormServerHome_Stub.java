/*
 * Client-side RMI-IIOP stub for the Form Server home interface, used when a caller holds a remote
 * IFormServerHome reference. Each method first asks Util.isLocal whether the target servant lives
 * in the same ORB; if so it calls the servant directly, copying arguments, results and exceptions
 * with Util.copyObject so the caller sees by-value behaviour like a real remote call. Otherwise it
 * marshals a named request, invokes it, and decodes the reply or the declared application
 * exception by its repository id. A RemarshalException restarts the whole method, and CORBA system
 * exceptions are converted to RemoteException subtypes.
 */
package com.adobe.formServer.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _IFormServerHome_Stub
        extends Stub
        implements IFormServerHome {

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Repository ids returned by _ids(), naming the home interface first and then
     * javax.ejb.EJBHome, which this stub supports.
     */
    private static final String[] _type_ids = {
        "RMI:com.adobe.formServer.ejb.IFormServerHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
      Create an instance of the Form Server Session Bean Remote interface

      @throw RemoteException
      @throw CreateException 
    */

    public IFormServer create() throws
			RemoteException,
			CreateException
	{
		// True when the servant is collocated, allowing a direct Java call instead of an IIOP
		// round trip.
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("create", IFormServerHome.class);
			// A null servant means local dispatch is not available for this call, so the method
			// restarts and makes the isLocal test again.
			if (so == null)
			{
				return create();
			}
			
			try
			{
				// The returned bean reference is copied so the caller cannot share state with the
				// servant's object.
				return (IFormServer)Util.copyObject(((IFormServerHome)so.servant).create(), _orb());
			}
			catch (Throwable ex)
			{
				// The exception is copied like a return value; CreateException is the only
				// declared checked exception, so anything else is wrapped into a RemoteException.
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof CreateException)
					throw (CreateException)exCopy;
				throw Util.wrapException(exCopy);
			}
			finally 
			{
				// Must run after every successful _servant_preinvoke, whether the servant call
				// returned or threw.
				_servant_postinvoke(so);
			}
		}
		else
		{
			try
			{
				InputStream in = null;
				try
				{
					// The true flag asks for a response, since create returns the bean reference.
					OutputStream out = _request("create", true);
					in = (InputStream)_invoke(out);
					// read_Object yields a plain CORBA reference, which must be narrowed before it
					// can be cast to IFormServer.
					return (IFormServer)PortableRemoteObject.narrow(
					in.read_Object(), IFormServer.class
					);
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();

					// The reply stream of an application exception starts with its repository id;
					// only the CreateException id is recognised, and any other id becomes
					// UnexpectedException.
					String _id = in.read_string();
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
					{
						throw (CreateException)in.read_value(CreateException.class);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException remarshalEx)
				{
					// The ORB asked for the request to be sent again, so the call is retried from
					// the top.
					return create();
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch (SystemException sysEx)
			{
				// Turns a CORBA system exception into the matching RemoteException subtype.
				throw Util.mapSystemException(sysEx);
			}
		}
	}

    public EJBMetaData getEJBMetaData() throws
			RemoteException
	{
		if (Util.isLocal(this))
		{
			// The attribute-getter operation name is used on both paths so local and remote
			// dispatch refer to the same operation.
			ServantObject so = _servant_preinvoke("_get_EJBMetaData", IFormServerHome.class);
			if (so == null)
			{
				return getEJBMetaData();
			}
			
			try
			{
				return (EJBMetaData)Util.copyObject(((IFormServerHome)so.servant).getEJBMetaData(), _orb());
			}
			catch (Throwable ex)
			{
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally 
			{
				_servant_postinvoke(so);
			}
		}
		else
		{
			try
			{
				InputStream in = null;
				try
				{
					OutputStream out = _request("_get_EJBMetaData", true);
					in = (InputStream)_invoke(out);
					// EJBMetaData is transferred as a value type and read by class.
					return (EJBMetaData)in.read_value(EJBMetaData.class);
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();

					String _id = in.read_string();
					// getEJBMetaData declares no application exceptions, so every id read here is
					// unexpected.
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException remarshalEx)
				{
					return getEJBMetaData();
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch (SystemException sysEx)
			{
				throw Util.mapSystemException(sysEx);
			}
		}
	}

    public HomeHandle getHomeHandle() throws
			RemoteException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("_get_homeHandle", IFormServerHome.class);
			if (so == null)
			{
				return getHomeHandle();
			}
			
			try
			{
				return (HomeHandle)Util.copyObject(((IFormServerHome)so.servant).getHomeHandle(), _orb());
			}
			catch (Throwable ex)
			{
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				throw Util.wrapException(exCopy);
			}
			finally 
			{
				_servant_postinvoke(so);
			}
		}
		else
		{
			try
			{
				InputStream in = null;
				try
				{
					OutputStream out = _request("_get_homeHandle", true);
					in = (InputStream)_invoke(out);
					// HomeHandle is read as an abstract interface, since it may arrive either as a
					// reference or as a value.
					return (HomeHandle)in.read_abstract_interface();
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();

					String _id = in.read_string();
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException remarshalEx)
				{
					return getHomeHandle();
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch (SystemException sysEx)
			{
				throw Util.mapSystemException(sysEx);
			}
		}
	}

    public void remove(Object primaryKey) throws
			RemoteException,
			RemoveException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("remove__java_lang_Object", IFormServerHome.class);
			if (so == null)
			{
				remove(primaryKey);
				return;
			}
			
			try
			{
				// The key is copied before the servant sees it, so the servant cannot alter the
				// caller's object.
				Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());
				((IFormServerHome)so.servant).remove(primaryKeyCopy);
			}
			catch (Throwable ex)
			{
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof RemoveException)
					throw (RemoveException)exCopy;
				throw Util.wrapException(exCopy);
			}
			finally 
			{
				_servant_postinvoke(so);
			}
		}
		else
		{
			try
			{
				InputStream in = null;
				try
				{
					OutputStream out = _request("remove__java_lang_Object", true);
					// The key's static type is Object, so it is written as a CORBA any carrying
					// its own type information.
					Util.writeAny(out, primaryKey);
					                    // remove returns nothing, so the reply is only needed for
					                    // its exceptions.
					                    _invoke(out);
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();

					String _id = in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
					{
						throw (RemoveException)in.read_value(RemoveException.class);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException remarshalEx)
				{
					// After the retry the method falls through to finally and returns, as it is
					// void.
					remove(primaryKey);
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch (SystemException sysEx)
			{
				throw Util.mapSystemException(sysEx);
			}
		}
	}

    public void remove(Handle handle) throws
			RemoteException,
			RemoveException
	{
		if (Util.isLocal(this))
		{
			ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", IFormServerHome.class);
			if (so == null)
			{
				remove(handle);
				return;
			}
			
			try
			{
				Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
				((IFormServerHome)so.servant).remove(handleCopy);
			}
			catch (Throwable ex)
			{
				Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
				if (exCopy instanceof RemoveException)
					throw (RemoveException)exCopy;
				throw Util.wrapException(exCopy);
			}
			finally 
			{
				_servant_postinvoke(so);
			}
		}
		else
		{
			try
			{
				InputStream in = null;
				try
				{
					OutputStream out = _request("remove__javax_ejb_Handle", true);
					// A Handle may be a reference or a value, so it is written as an abstract
					// object.
					Util.writeAbstractObject(out, handle);
					                    _invoke(out);
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();

					String _id = in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
					{
						throw (RemoveException)in.read_value(RemoveException.class);
					}
					throw new UnexpectedException(_id);
				}
				catch (RemarshalException remarshalEx)
				{
					remove(handle);
				}
				finally
				{
					_releaseReply(in);
				}
			}
			catch (SystemException sysEx)
			{
				throw Util.mapSystemException(sysEx);
			}
		}
	}

}
