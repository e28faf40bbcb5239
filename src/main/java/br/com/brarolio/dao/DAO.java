/*
 * Builds one shared Hibernate session factory with Usuario mapped when the class loads, and gives
 * subclasses sessions from it.
 */
package br.com.brarolio.dao;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import br.com.brarolio.modelo.Usuario;

public class DAO {

	private static final SessionFactory sessionFactory = new Configuration().addAnnotatedClass(Usuario.class)
			.buildSessionFactory();

	protected Session getSession() {
		// Each call opens a new session.
		return sessionFactory.openSession();
	}

}
