/*
 * Checks that ControlerUS writes a PDF report naming the stored users: it seeds an in-memory H2
 * database, installs a mocked JSF context and response, runs the report, and reads the PDF text
 * back.
 */
package br.com.brarolio.controler;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import java.lang.reflect.Method;
import java.net.*;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class ControlerUSTest {

	@Test
	public void relatorioListaTodosOsUsuarios() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the last connection closes,
		// so the inserted rows remain for the report.
		String url = "jdbc:h2:mem:teste;DB_CLOSE_DELAY=-1";
		System.setProperty("hibernate.connection.url", url);
		ControlerUS controler = new ControlerUS();
		try (Connection c = DriverManager.getConnection(url);
				PreparedStatement ps = c.prepareStatement("insert into Usuario (nome) values (?)")) {
			for (String nome : new String[] { "Ana Souza", "Bruno Lima" }) {
				ps.setString(1, nome);
				ps.executeUpdate();
			}
		}
		// Deep stubs allow the getExternalContext().getResponse() chain to be stubbed in one call.
		FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
		HttpServletResponse response = mock(HttpServletResponse.class);
		ServletOutputStream out = mock(ServletOutputStream.class);
		when(faces.getExternalContext().getResponse()).thenReturn(response);
		when(response.getOutputStream()).thenReturn(out);
		// setCurrentInstance is protected, so reflection installs the mock as the thread's current
		// FacesContext.
		Method set = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
		set.setAccessible(true);
		set.invoke(null, faces);
		// URL com escape (%63 = c), como %20
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { new URL("file:target/%63lasses/") }, null));

		controler.gerarRelatorioUS();

		ArgumentCaptor<byte[]> pdf = ArgumentCaptor.forClass(byte[].class);
		// Passes only if write(byte[]) was called exactly once, and keeps those bytes.
		verify(out).write(pdf.capture());
		// Only page one is read, so both names must appear on it.
		String texto = new PdfTextExtractor(new PdfReader(pdf.getValue())).getTextFromPage(1);
		assertTrue(texto, texto.contains("Ana Souza") && texto.contains("Bruno Lima"));
		verify(faces).responseComplete();
	}

}
