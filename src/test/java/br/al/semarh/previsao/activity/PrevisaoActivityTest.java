/*
 * Tests the forecast screen against the stub: the values shown for a region and city, a missing
 * day being hidden, picking a day, the detail toasts, going back to the search screen, the
 * location permission flow and the error dialog. setUp prepares the stub and resets the private
 * static flag by reflection. The helpers tv, texto and negrito read views by id, and
 * assertProximaTela checks and removes the next started intent.
 */
package br.al.semarh.previsao.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

import br.al.semarh.previsao.Apoio;
import br.al.semarh.previsao.R;
import br.al.semarh.previsao.listener.MinhaLocalizacaoListener;
import br.al.semarh.previsao.servico.ServicoCache;
import br.al.semarh.previsao.util.Dialogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrevisaoActivityTest {

    private PrevisaoActivity activity;

    @Before
    public void setUp() throws Exception {
        Apoio.preparar();
        // Location is asked for once per process; each test starts as a new process.
        Field solicitouLocalizacao = PrevisaoActivity.class.getDeclaredField("solicitouLocalizacao");
        solicitouLocalizacao.setAccessible(true);
        // A null instance is allowed because the field is static.
        solicitouLocalizacao.setBoolean(null, false);
    }

    private void abrir(int codigoRegiao, String nomeCidade) {
        activity = Apoio.abrirPrevisao(codigoRegiao, nomeCidade);
    }

    private ShadowLocationManager localizacao() {
        // This is the shadow of the same LocationManager the activity uses, so the test can list
        // the listeners it registered and feed them fixes.
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    private TextView tv(int id) {
        return (TextView) activity.findViewById(id);
    }

    private String texto(int id) {
        return tv(id).getText().toString();
    }

    private boolean negrito(int id) {
        Typeface typeface = tv(id).getTypeface();
        // getTypeface may return null for the default face, which counts as not bold.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    private void assertProximaTela(Class<?> classe) {
        assertEquals(classe.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mostraPrevisaoDoServicoEGuardaNoCache() {
        // Region 3 with Maceió is shown as Litoral, with the first day's values in the centre.
        abrir(3, "Maceió");

        assertEquals("Maceió", texto(R.id.Previsao_tvcidade));
        assertEquals("Litoral", texto(R.id.Previsao_tvregiao));
        assertEquals("28°", texto(R.id.Previsao_tvtemperatura));
        assertEquals(View.VISIBLE, tv(R.id.Previsao_tvtemperatura).getVisibility());
        assertEquals("23°", texto(R.id.Previsao_tvtempminimacentro));
        assertEquals("30°", texto(R.id.Previsao_tvtempmaximacentro));
        assertEquals("Encoberto com Chuvas Isoladas", texto(R.id.Previsao_tvprevisao));
        assertEquals("Encoberto com chuvas isoladas ao longo da faixa litorânea.", texto(R.id.Previsao_tvprevisaodetalhada));
        assertEquals("7", texto(R.id.Previsao_tviuv));
        assertEquals("95%", texto(R.id.Previsao_tvumidade));
        assertEquals("L/SE", texto(R.id.Previsao_tvdirecaovento));
        assertEquals("Moderado", texto(R.id.Previsao_tvintensidadevento));

        LocalDate hoje = LocalDate.now();
        // Day one starts with today's day and month, unpadded (for example "5/3 - " on 5 March),
        // then the weekday.
        assertTrue(texto(R.id.Previsao_tvdatadiaum).startsWith(hoje.getDayOfMonth() + "/" + hoje.getMonthValue() + " - "));
        // Weekdays use three-letter Portuguese abbreviations with no accent, as in "Sab".
        assertTrue(texto(R.id.Previsao_tvdatadiatres).matches("\\d{1,2}/\\d{1,2} - (Dom|Seg|Ter|Qua|Qui|Sex|Sab)"));
        assertEquals("23°", texto(R.id.Previsao_tvtempminimadiadois));
        assertEquals("28°", texto(R.id.Previsao_tvtempmaximadiadois));
        assertEquals("31°", texto(R.id.Previsao_tvtempmaximadiatres));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Previsao_lldiatres).getVisibility());

        // The cache is keyed by the region code as text. It also holds day two's "Tempestade", so
        // the whole list of days is stored, not only the day shown.
        String cache = new ServicoCache(activity).get("3");
        assertTrue(cache.contains("\"temperaturaInstantanea\":28"));
        assertTrue(cache.contains("Tempestade"));
    }

    @Test
    public void diaQueFaltaNaListaFicaOculto() {
        // The replacement gives Sertão do São Francisco two days only.
        abrir(5, "Piranhas");

        assertEquals("Piranhas", texto(R.id.Previsao_tvcidade));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Previsao_lldiadois).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Previsao_lldiatres).getVisibility());
    }

    @Test
    public void escolherUmDiaMostraSeusDetalhesEmNegrito() {
        abrir(3, "Maceió");

        // Picking day two puts that day's values in the centre and hides the instant temperature.
        // Both the minimum value and its label for that day turn bold, while day one's turn plain.
        activity.findViewById(R.id.Previsao_lldiadois).performClick();
        assertEquals("Tempestade", texto(R.id.Previsao_tvprevisao));
        assertEquals("28°", texto(R.id.Previsao_tvtempmaximacentro));
        assertEquals("SE", texto(R.id.Previsao_tvdirecaovento));
        assertEquals(View.INVISIBLE, tv(R.id.Previsao_tvtemperatura).getVisibility());
        assertTrue(negrito(R.id.Previsao_tvtempminimadiadois));
        assertTrue(negrito(R.id.Previsao_tvminimodiadois));
        assertFalse(negrito(R.id.Previsao_tvtempminimadiaum));

        // Going back to day one shows the instant temperature again and moves the bold to day one.
        activity.findViewById(R.id.Previsao_lldiaum).performClick();
        assertEquals("Encoberto com Chuvas Isoladas", texto(R.id.Previsao_tvprevisao));
        assertEquals(View.VISIBLE, tv(R.id.Previsao_tvtemperatura).getVisibility());
        assertTrue(negrito(R.id.Previsao_tvtempminimadiaum));
        assertFalse(negrito(R.id.Previsao_tvtempminimadiadois));
    }

    @Test
    public void caixasDeDetalheMostramSeusToasts() {
        abrir(3, "Maceió");

        // Parallel arrays: the box at index i must show the toast at index i. The wind box expands
        // "L/SE" into words.
        int[] caixas = {R.id.Previsao_rlprevisaodetalhada, R.id.Previsao_lliuv, R.id.Previsao_lldirecaovento,
                R.id.Previsao_llintensidadevento, R.id.Previsao_llumidade};
        String[] toasts = {"Encoberto com chuvas isoladas ao longo da faixa litorânea.", "Índice ultravioleta máximo",
                "Direção do vento: Leste/Sudeste", "Intensidade do vento", "Umidade relativa máxima"};
        for (int i = 0; i < caixas.length; i++) {
            activity.findViewById(caixas[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void menuEVoltarAbremAConsulta() {
        abrir(3, "Maceió");

        activity.findViewById(R.id.Previsao_ivmenu).performClick();
        assertProximaTela(ConsultaRegiaoCidadeActivity.class);
        activity.onBackPressed();
        // Back also opens the search screen and leaves this screen unfinished.
        assertProximaTela(ConsultaRegiaoCidadeActivity.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pedePermissaoELocalizacaoSalvaCidadeMaisProxima() {
        abrir(3, "Maceió");
        ShadowActivity.PermissionsRequest pedido = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 10 and lists fine location first; the results below are matched to
        // this list by position.
        assertEquals(10, pedido.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, pedido.requestedPermissions[0]);
        // Drops the screens started while opening, so the next check sees only what the permission
        // result starts.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted in the shadow before the callback, so the activity's own
        // permission check agrees with the result array.
        activity.onRequestPermissionsResult(10, pedido.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // No city saved yet: the user picks one on the search screen.
        assertProximaTela(ConsultaRegiaoCidadeActivity.class);

        // With fine location granted, a MinhaLocalizacaoListener is registered on GPS. The fix at
        // -9.74, -36.65 is nearest to Arapiraca, which is then read back from the cache.
        assertTrue(localizacao().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).get(0) instanceof MinhaLocalizacaoListener);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-9.7400);
        location.setLongitude(-36.6500);
        localizacao().simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Arapiraca", new ServicoCache(activity).pegarMinhaLozalizacao());
    }

    @Test
    public void soLocalizacaoAproximadaPedeAtualizacoesPelaRede() {
        abrir(3, "Maceió");
        ShadowActivity.PermissionsRequest pedido = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).clearNextStartedActivities();

        // The user allows approximate location only; GPS would need the fine one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Results pair by position with the requested permissions. Fine location, first, is
        // denied, so no GPS listener is registered and only the network provider gets one.
        activity.onRequestPermissionsResult(10, pedido.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertProximaTela(ConsultaRegiaoCidadeActivity.class);
        assertTrue(localizacao().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(localizacao().getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).get(0) instanceof MinhaLocalizacaoListener);
    }

    @Test
    public void falhaNaConsultaMostraDialogoQueOkFecha() {
        // The replacement has no forecasts for an unknown region.
        abrir(7, null);

        // Region 7 fails, and the dialog shown carries the title "Atenção" and the "no forecasts"
        // message. A click on its positive button closes it.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertEquals("Atenção", ((TextView) dialogo.findViewById(R.id.CustomDialogo_titulo)).getText().toString());
        assertEquals("Não existem previsões disponíveis.", Dialogo.getMensagemAtual());
        dialogo.findViewById(R.id.CustomDialogo_positivo).performClick();
        assertFalse(dialogo.isShowing());
    }
}
