package br.com.brarolio.relatorios;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

@SuppressWarnings({ "unchecked", "deprecation" })
public class GerarRelatorio {

	// The report fields read each list element as a bean, and an active FacesContext is required.
	public void relatorioUSALL(List lista) {
		// Carregar o Jasper do classpath
		try (InputStream jasper = Thread.currentThread().getContextClassLoader().getResourceAsStream("RelatorioUsuario.jasper")) {
			JasperPrint jasperPrint = null;
			byte[] bytes = null;

			// Criar o datasource de collection
			JRBeanCollectionDataSource jrbean = new JRBeanCollectionDataSource(lista);

			// Carregar o Parametro
			Map<String, Object> parametros = new HashMap<String, Object>();

			// Criar o jasperPrint
			jasperPrint = JasperFillManager.fillReport(jasper, parametros, jrbean);

			// The whole PDF is built in memory first, so its length is known for the header below.
			bytes = JasperExportManager.exportReportToPdf(jasperPrint);

			// Estanciar o response
			HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext()
					.getResponse();

			response.setContentType("application/pdf");
			response.setHeader("Content-disposition", "attachment; filename= relatorio-usuario.pdf");
			// O tamanho precisa ser definido antes de escrever o corpo da resposta
			response.setContentLength(bytes.length);

			// Carregar em stream
			OutputStream outputStream = response.getOutputStream();
			outputStream.write(bytes);

			// Fechar o fluxo
			outputStream.flush();
			outputStream.close();

			// Informa para o JSF que foi encerrado
			FacesContext facesContext = FacesContext.getCurrentInstance();
			// This skips JSF rendering, which would otherwise write to the already closed
			// response.
			facesContext.responseComplete();
		} catch (IOException | JRException e) {
			// Checked failures become unchecked, so callers see no IOException from here.
			throw new RuntimeException(e);
		}

	}

}
