/*
 * Runs an HQL query returning every Usuario row, unfiltered and unordered, through the session
 * inherited from DAO.
 */
package br.com.brarolio.dao;

import java.util.List;

import org.hibernate.Query;

public class UsuarioDAO extends DAO {
	
		public List listaUSALL(){
			
			Query query = this.getSession().createQuery("from Usuario");
		    List listaAll = query.list();
		    return listaAll;
		    
		}

}
