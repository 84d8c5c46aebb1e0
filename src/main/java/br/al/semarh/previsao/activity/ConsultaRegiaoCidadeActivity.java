package br.al.semarh.previsao.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.activity.adapter.AdapterAutoCompleteText;
import br.al.semarh.previsao.activity.enumeracoes.CidadesAlagoas;
import br.al.semarh.previsao.activity.enumeracoes.Regioes;
import br.al.semarh.previsao.activity.intent.PrevisaoIntent;
import br.al.semarh.previsao.activity.task.CondicaoSinoticaAsyncTask;

/**
 * Screen for picking a city by name or a region by tapping its map image; going back from here
 * closes every activity of the task.
 */
public class ConsultaRegiaoCidadeActivity extends AppCompatActivity {

    private TextView tvCondicaoSinotica;
    private boolean podeAbrirPrevisao;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_consulta_regiao_cidade_activity);

        CondicaoSinoticaAsyncTask condicaoSinoticaAsyncTask = new CondicaoSinoticaAsyncTask(this);
        condicaoSinoticaAsyncTask.execute();

        final AutoCompleteTextView autocompletetextview = (AutoCompleteTextView) findViewById(R.id.CRC_AutoComplete);

        ArrayAdapter<String> adapter =
                new AdapterAutoCompleteText(this, R.layout.item_auto_text_complete, CidadesAlagoas.getNomesCidades());

        // Suggestions appear only after two typed characters.
        autocompletetextview.setThreshold(2);
        autocompletetextview.setAdapter(adapter);
        autocompletetextview.setDropDownBackgroundResource(R.drawable.background_menu);

        ImageView ivX = (ImageView)findViewById(R.id.CRC_iv_x);
        ivX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsultaRegiaoCidadeActivity.this.onBackPressed();
            }
        });

        autocompletetextview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the text the dropdown put in the field, not the adapter position, so the
                // chosen name is sent as shown.
                String descricaoCidade = autocompletetextview.getText().toString();
                enviarParaTelaPrevisao(descricaoCidade);
            }
        });

        autocompletetextview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumido = false;
                // Only ACTION_DOWN of Enter is handled, so one press triggers one search; the key
                // is consumed even when the city is unknown.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    String descricaoCidade = autocompletetextview.getText().toString();

                    if(CidadesAlagoas.contem(descricaoCidade)) {
                        enviarParaTelaPrevisao(descricaoCidade);
                    } else{
                        Toast.makeText(ConsultaRegiaoCidadeActivity.this,
                                getString(R.string.cidade_nao_encontrada_favor_verificar_nome_da_cidade),
                                Toast.LENGTH_SHORT).show();
                    }

                    consumido = true;
                }
                return consumido;
            }
        });

        // Each region is its own image stacked over the map; touches are filtered by pixel alpha
        // so overlapping bounding boxes go to the region actually drawn there.
        click(Regioes.AGRESTE.getId());
        click(Regioes.SERTAO.getId());
        click(Regioes.LITORAL.getId());
        click(Regioes.ZONA_DA_MATA.getId());
        click(Regioes.BAIXO_DO_SAO_FRANCISCO.getId());
        click(Regioes.SERTAO_DO_SAO_FRANCISCO.getId());

        tvCondicaoSinotica = (TextView) findViewById(R.id.ConsultaCidade_tvcondicaosinotica);
        tvCondicaoSinotica.setPaintFlags(tvCondicaoSinotica.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void enviarParaTelaPrevisao(String descricaoCidade) {
        PrevisaoIntent previsaoIntent = new PrevisaoIntent(this);
        previsaoIntent.putExtra(descricaoCidade);
        previsaoIntent.iniciarIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms navigation on every return to this screen, since a region touch disarms it to
        // avoid opening several forecast screens during one gesture.
        podeAbrirPrevisao = true;
    }

    private void click(int id){
        ImageView imgView = (ImageView) findViewById(id);
        // The drawing cache supplies the bitmap whose pixels are read to test transparency.
        imgView.setDrawingCacheEnabled(true);
        imgView.setOnTouchListener(changeColorListener);
    }

    private final View.OnTouchListener changeColorListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return verificaSeTransparente(v, event);
        }
    };

    /**
     * Returns true only when the touch lands on a non-transparent pixel, so touches on transparent
     * corners fall through to the region image beneath.
     */
    private boolean verificaSeTransparente(View v, MotionEvent event){
        boolean tocouRegiao = false;

        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        // If the touch falls outside the bitmap, the colour stays transparent and the touch is not
        // consumed.
        int color = Color.TRANSPARENT;
        Regioes regiao = Regioes.getRegiaoPorId(v.getId());

        try {
            color = bmp.getPixel((int)event.getX(),(int) event.getY());
        } catch (Exception e) {
            /**
             * A precisão do touch pode ultrapassar o limite da View e acarretar um out of bouds (v.getDrawingcache)
             */
        }

        // The gesture may end over a transparent pixel, or be cancelled when the forecast opens.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            ((ImageView)v).setImageResource(regiao.getIcon());
        }

        if(color != Color.TRANSPARENT){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                ((ImageView)v).setImageResource(regiao.getIconSelecionado());
            }

            // Only the first non-transparent event after onResume opens the forecast; later
            // MOVE/UP events of the same gesture only swap icons.
            if(podeAbrirPrevisao == true){

                podeAbrirPrevisao = false;

                PrevisaoIntent previsaoIntent = new PrevisaoIntent(ConsultaRegiaoCidadeActivity.this);
                previsaoIntent.putExtra(regiao.getCodigo());
                previsaoIntent.iniciarIntent();
            }

            tocouRegiao = true;
        }

        return tocouRegiao;
    }

    /**
     * Called from the background task with the synoptic text; blank text hides the link, and the
     * full text is shown in a long toast on tap.
     */
    public void atualizarCondicaoSinotica(String condicaoSinotica){
        int visibilidade = (condicaoSinotica.trim().length() > 0) ? View.VISIBLE : View.INVISIBLE;
        tvCondicaoSinotica.setVisibility(visibilidade);
        tvCondicaoSinotica.setOnClickListener(listenerToast(condicaoSinotica, Toast.LENGTH_LONG));
    }

    private View.OnClickListener listenerToast(final String mensagem, final int tempo){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ConsultaRegiaoCidadeActivity.this, mensagem, tempo).show();
            }
        };
    }

    /**
     * Clears the whole task so the user does not return to a forecast screen that opened this one.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
