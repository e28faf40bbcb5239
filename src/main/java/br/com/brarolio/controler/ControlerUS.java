/*
 * JSF managed bean action that fetches all Usuario records through the DAO and passes them to the
 * PDF report generator.
 */
package br.com.brarolio.controler;

import br.com.brarolio.dao.UsuarioDAO;
import br.com.brarolio.relatorios.GerarRelatorio;

import java.io.IOException;
import java.util.List;

import javax.faces.bean.ManagedBean;

@ManagedBean
public class ControlerUS {

	private UsuarioDAO usuarioDAO = new UsuarioDAO();
	
	public void gerarRelatorioUS() throws IOException{
		// Raw list of entities; the report reads each element as a bean record.
		List listaUs = this.usuarioDAO.listaUSALL();

		
		GerarRelatorio gerarRelatorio = new GerarRelatorio();
		
		//Criando Relatorio
		gerarRelatorio.relatorioUSALL(listaUs);
	}
	
	
}
