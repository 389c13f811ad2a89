/*
 * Drives the login, logout and menu actions through ActionTestCase.run and checks the effects both
 * in the session and, through the managers, in the database. The cases cover a right password
 * recording a connection, wrong passwords counted up to a block on the third, a plain-text
 * password rehashed on login, a past baixa date refusing entry, logout clearing the session and
 * the menu demanding a login. run returns the action's result string, and the action it ran stays
 * available for inspection afterwards.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beans.Connexions;
import beans.Usuari;

import java.util.List;

import login.actions.LogoutAction;
import login.controllers.PelveliaManager;
import login.controllers.UsuarisManager;

import org.hibernate.classic.Session;
import org.junit.Test;

import utils.ActionTestCase;
import utils.HibernateUtil;
import utils.Utils;

public class LoginActionTest extends ActionTestCase {

	@Test
	public void rightPasswordReachesTheMenuAndRecordsTheConnection() throws Exception {
		Usuari u = usuari("secret", false, false, false);

		assertEquals("success", run("/login.action", null, "username", u.getLogin(), "password", "secret"));

		// The connections are filtered by this user's id with true as the second argument. Exactly
		// one must come back, for the single login above.
		List<Connexions> ok = new PelveliaManager().listConnexions(u.getIdUsuari(), true, null, null);
		assertEquals(1, ok.size());
		// The session map holds the logged-in user under the key user.
		assertEquals(u.getIdUsuari(), ((Usuari) session.get("user")).getIdUsuari());
	}

	@Test
	public void wrongPasswordIsCountedAndTheThirdBlocksTheUser() throws Exception {
		Usuari u = usuari("secret", false, false, false);
		UsuarisManager usuaris = new UsuarisManager();

		assertEquals("error", run("/login.action", null, "username", u.getLogin(), "password", "bad"));
		assertEquals(Long.valueOf(1), usuaris.getUsuari(u.getIdUsuari()).getAttemps());
		// Failed connections are listed with no user id, then narrowed in memory to the login
		// tried here, using getUsernameFailed.
		List<Connexions> failed = new PelveliaManager().listConnexions(null, false, null, null);
		failed.removeIf(c -> !u.getLogin().equals(c.getUsernameFailed()));
		assertEquals(1, failed.size());
		// The record of the failed attempt must not contain the password text that was typed.
		assertFalse(failed.get(0).getPasswordFailed().contains("bad"));

		run("/login.action", null, "username", u.getLogin(), "password", "bad");
		// After two failures the user is still not blocked. The third failure flips the flag.
		assertEquals(false, usuaris.getUsuari(u.getIdUsuari()).getIsBloquejat());
		run("/login.action", null, "username", u.getLogin(), "password", "bad");
		assertEquals(true, usuaris.getUsuari(u.getIdUsuari()).getIsBloquejat());

		// Once the user is blocked, even the right password is refused, and the first error names
		// the block.
		assertEquals("error", run("/login.action", null, "username", u.getLogin(), "password", "secret"));
		assertTrue(errors().get(0).contains("bloquejat"));
	}

	@Test
	public void aPasswordStoredInClearStillLogsInAndIsThenStoredHashed() throws Exception {
		Usuari u = usuari("secret", false, false, false);
		// The plain password is written straight through Hibernate, outside any action, and
		// committed so that the login action's own session reads it.
		u.setPassword("secret");
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.update(u);
		session.getTransaction().commit();

		assertEquals("success", run("/login.action", null, "username", u.getLogin(), "password", "secret"));
		String stored = new UsuarisManager().getUsuari(u.getIdUsuari()).getPassword();
		assertFalse(stored.contains("secret"));
		assertTrue(Utils.isPasswordValid("secret", stored));
		// Case matters: Secret must fail against the hash made from secret.
		assertFalse(Utils.isPasswordValid("Secret", stored));
	}

	@Test
	public void userWhoseBaixaIsPastIsRefused() throws Exception {
		Usuari u = usuari("secret", true, true, true);
		// A date long past, in the dataBaixa text format, so the baixa is already in effect at
		// login.
		u.setDataBaixa("2000-01-01 00:00:00");
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.update(u);
		session.getTransaction().commit();

		assertEquals("error", run("/login.action", null, "username", u.getLogin(), "password", "secret"));
		assertTrue(errors().get(0).contains("baixa"));
	}

	@Test
	public void logoutLeavesTheSession() throws Exception {
		Usuari u = admin();
		assertEquals("success", run("/logout.action", u));
		// run leaves the executed action in action, so it is cast to read the message it set.
		assertTrue(((LogoutAction) action).hasActionMessages());
		assertNull(session.get("user"));
	}

	@Test
	public void menuNeedsALogin() throws Exception {
		// With no user, the result is login. Any logged-in user then reaches the menu.
		assertEquals("login", run("/menu.action", null));
		assertEquals("success", run("/menu.action", usuari("secret", false, false, false)));
	}
}
